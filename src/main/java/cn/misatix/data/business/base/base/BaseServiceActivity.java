/*
 * Adds onBackClick, which only finishes the screen; everything else comes from BaseActivity.
 */
package cn.misatix.data.business.base.base;

import base.BasePresenter;

/** A screen with a top bar whose back button leaves the screen. */
public abstract class BaseServiceActivity<P extends BasePresenter> extends BaseActivity<P> {

    public void onBackClick() {
        finish();
    }
}
