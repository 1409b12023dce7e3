/*
 * The result screen's presenter adds nothing to BasePresenter, and its constructor does no work.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.picresult;

import base.BasePresenter;

public class PicResultPresenter extends BasePresenter<PicResultContract.View> {

    public PicResultPresenter() {
    }

}
