/*
 * A wrap-content popup that shows three given texts, a photo's path, time and size, in fixed
 * fields of its layout. The caller formats the texts and decides where to show the popup.
 */
package popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.misatix.data.recover.core.R;

/** Drop-down card with a photo's path, time and size. */
public class InfoPopup extends PopupWindow {

    public InfoPopup(Activity activity, String path, String timeText, String sizeText) {
        // Inflated with no parent, so the popup's own size comes from the two WRAP_CONTENT
        // arguments.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_image_info, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) getContentView().findViewById(R.id.tv_info_path)).setText(path);
        ((TextView) getContentView().findViewById(R.id.tv_info_time)).setText(timeText);
        ((TextView) getContentView().findViewById(R.id.tv_info_size)).setText(sizeText);
        // Lets the popup receive touches that land outside its bounds.
        setOutsideTouchable(true);
    }
}
