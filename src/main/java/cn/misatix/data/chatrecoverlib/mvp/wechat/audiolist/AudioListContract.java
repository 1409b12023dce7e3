/*
 * AudioView lists the callbacks AudioListPresenter reports through; AudioListActivity implements
 * it. The three plain list callbacks go into the same regrouping path, the grouped ones are drawn
 * as they come, and the progress pair opens and closes the wheel dialog.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.audiolist;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import cn.misatix.data.chatrecoverlib.core.bean.AudioGroupBean;
import model.AudioItem;
import view.BaseView;

public interface AudioListContract {

    /** The WeChat voice screen. */
    interface AudioView extends BaseView {
        FragmentActivity getViewContext();

        void showScanResult(List<AudioItem> list);

        void showAudios(List<AudioItem> list);

        void showAudioFiles(List<AudioItem> list);

        void showGroups(List<AudioGroupBean> groups);

        void showFilteredGroups(List<AudioGroupBean> groups);

        void showFilteredList(List<AudioItem> list);

        void showMergedPath(String path);

        void showWheelProgressDialog(int progress, String message);

        void closeWheelProgressDialog();

        void exportDone(int count);

        /**
         * The activity does not look up the path; it rebuilds all rows instead.
         */
        void refreshItem(String path);

        void onFeedbackSuccess();

        void refreshVip();

        void refreshServiceConfig();

        void showAward(Context context, int watchAdFreeExportNum);

        void refreshFreeUseNum();
    }

    interface AudioListener {
    }
}
