/*
 * Connects ZxhWelActivity's ad container field to its view in the layout, looking it up from a
 * given root or from the window's decor view. unbind clears that field again.
 */
package cn.tortavan.picture.scanner.master.uizxh.otherzxh;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tortavan.picture.scanner.master.R;

public class ZxhWelActivity_ViewBinding implements Unbinder {
    public ZxhWelActivity target;

    @UiThread
    public ZxhWelActivity_ViewBinding(ZxhWelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZxhWelActivity_ViewBinding(ZxhWelActivity target, View source) {
        this.target = target;

        // Throws if no view with this id exists under the root or if it is not a FrameLayout.
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZxhWelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is cleared first, a second unbind hits the exception above instead of
        // running again.
        this.target = null;

        target.adContainer = null;
    }
}
