/*
 * An empty view and presenter pair that binds the result screen's activity and presenter types.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.picresult;

import contract.MvpPresenter;
import view.BaseView;

public interface PicResultContract {
    interface View extends BaseView {

    }

    interface Presenter extends MvpPresenter<View> {
    }
}
