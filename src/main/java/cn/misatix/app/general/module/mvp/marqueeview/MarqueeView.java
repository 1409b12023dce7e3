/*
 * ViewFlipper whose children come from an adapter: each row's view is built with no recycled view
 * and added in adapter order.
 */
package cn.misatix.app.general.module.mvp.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.ViewFlipper;

/** A one-line ticker: shows the adapter's rows one after another while flipping. */
public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseAdapter adapter) {
        // Old rows are removed first, so a second setAdapter replaces the rows rather than
        // appending. An adapter with zero rows leaves the flipper empty.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }
}
