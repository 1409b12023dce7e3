/*
 * Adds a presenter to AbstractSimpleActivity through the onViewBound hook. Because onViewBound
 * runs before initToolbar and initEventAndData, the presenter is already attached in both hooks.
 */
package cn.misatix.data.business.base.base;

import base.BasePresenter;
import cn.daltaro.zldkj.baselibrary.base.activity.AbstractSimpleActivity;
import view.BaseView;

/**
 * MVP screen base: after the views are bound, inject() creates the presenter and it is attached to
 * this screen; it is detached again when the screen is destroyed.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AbstractSimpleActivity implements BaseView {
    protected P mPresenter;

    public abstract void inject();

    @Override
    @SuppressWarnings("unchecked")
    protected void onViewBound() {
        inject();
        // A screen may leave mPresenter null in inject; attach and detach are then skipped.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // Detached before the base teardown, so pending subscriptions are cleared first.
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
