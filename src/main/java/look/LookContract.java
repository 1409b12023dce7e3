/*
 * Declares the callbacks of the browse-only home. OnlyLookPresenter calls onCommonListLoaded once
 * the settings are stored and onLoadError when their request fails.
 */
package look;

import java.util.List;

import cn.misatix.data.http.core.bean.main.GetAdTimePeriodConfigBean;
import cn.misatix.data.http.core.bean.other.ScanFilePathBean;
import cn.misatix.data.http.core.bean.other.ScanFreeUseNumBean;
import view.BaseView;

/** Contract of the browse-only home shown while privacy consent is pending. */
public interface LookContract {

    interface LookContractView extends BaseView {
        void onInitSuccess();

        void onScanFilePath(ScanFilePathBean bean);

        void onPrivacyFlag(boolean flag);

        void onCheckComplete();

        void onLoadError();

        void onAdTimePeriodConfig(List<GetAdTimePeriodConfigBean> bean);

        void onScanFreeUseNum(ScanFreeUseNumBean bean);

        /**
         * Called after WelPresenter.saveCommonList has stored the list, so the stored settings are
         * already current.
         */
        void onCommonListLoaded();

        void onNetworkError();

        void onRetry();
    }
}
