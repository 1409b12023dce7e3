/*
 * Shows a star-rating layout. The submit tap reports the bar's current value to a RatingListener,
 * and the cancel tap closes the dialog before reporting.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.RatingBar;

import cn.misatix.data.recover.core.R;

/** Asks for a star rating; the listener decides what follows and when the dialog closes. */
public class RatingDialog extends Dialog {
    private RatingListener listener;

    public RatingDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_rating);
        RatingBar ratingBar = findViewById(R.id.rb_rating);
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            if (listener != null) {
                // The rating is read when submit is tapped rather than tracked as the stars
                // change. With no listener, a submit tap does nothing and the dialog stays open.
                listener.onRate(ratingBar.getRating());
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });
    }

    public void setOnDialogClickListener(RatingListener listener) {
        this.listener = listener;
    }

    public interface RatingListener {
        void onRate(float grade);

        void cancel();
    }
}
