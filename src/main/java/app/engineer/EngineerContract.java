/*
 * Declares the view and presenter contract for an engineer-list screen, where the view refreshes
 * or clears user info and shows engineers.
 */
package app.engineer;

import cn.misatix.data.http.core.bean.order.EngineerBean;

import java.util.List;

import contract.MvpPresenter;
import view.BaseView;

public interface EngineerContract {
    interface View extends BaseView {
        void refreshUserInfo();

        void clearUserInfo();

        void showEngineers(List<EngineerBean> beans);
    }

    interface Presenter extends MvpPresenter<View> {
    }
}
