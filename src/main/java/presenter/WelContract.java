/*
 * Declares the splash screen's callbacks for WelPresenter: the loaded config data, privacy consent
 * or refusal, and checkAndStart once every start-up request has settled.
 */
package presenter;

import java.util.List;

import cn.misatix.data.http.core.bean.main.GetAdTimePeriodConfigBean;
import cn.misatix.data.http.core.bean.other.ScanFilePathBean;
import cn.misatix.data.http.core.bean.other.ScanFreeUseNumBean;
import view.BaseView;

/** Contract of the splash screen. */
public interface WelContract {

    /** What the splash presenter asks the splash screen to do. */
    interface WelView extends BaseView {
        void goToMain();

        void onFreeUseNumLoaded(ScanFreeUseNumBean data);

        void onAdComplete();

        void onScanFilePath(ScanFilePathBean data);

        void onAdTimePeriodConfig(List<GetAdTimePeriodConfigBean> data);

        /**
         * Called when InitAppEvent arrives on the bus, on the main thread.
         */
        void onAgreePrivacy();

        void onPrivacyRefused();

        void onStateChanged(boolean isVip);

        void requestData();

        /**
         * Called by WelPresenter once the last outstanding request has answered or failed.
         */
        void checkAndStart();
    }
}
