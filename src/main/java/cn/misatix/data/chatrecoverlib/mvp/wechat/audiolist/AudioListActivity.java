/*
 * Keeps the full scanned list in allAudios and the grouping currently drawn in groups. Every
 * incoming list goes to AudioListPresenter.showGroups with the current tab, and the grouped answer
 * comes back through showGroups, which rebuilds the rows. Each checkbox stores its selection on
 * its AudioItem, so merge, export and share find it by scanning allAudios rather than the views.
 * Long work reports through the wheel progress dialog callbacks.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.audiolist;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ad.dialog.ProgressAdDialog;
import app.dialog.TimeFilterDialog;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.AudioGroupBean;
import model.AudioItem;

/**
 * 微信语音导出: the WeChat voices found on the phone, grouped by day or by source, narrowed to a
 * time window; the selected ones are merged into one file, exported to the music folder or shared.
 * Tapping a source's title renames it.
 */
public class AudioListActivity extends BaseActivity<AudioListPresenter> implements AudioListContract.AudioView, View.OnClickListener {
    /**
     * String extra shown as the toolbar title.
     */
    public static final String KEY_FOR_TITLE = "key_for_title";
    public List<AudioItem> allAudios = new ArrayList<>();
    public List<AudioGroupBean> groups = new ArrayList<>();
    /**
     * 0 groups by day and 1 groups by source; it starts at 0 to match the date tab that
     * initToolbar marks as selected.
     */
    public int tab;
    public LinearLayout groupContainer;
    /**
     * Both dialogs are created on first use and reused afterwards.
     */
    public TimeFilterDialog timeFilterDialog;
    public ProgressAdDialog progressDialog;

    public static Bundle createParams(String title) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FOR_TITLE, title);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_list;
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new AudioListPresenter();
        }
    }

    @Override
    public void initToolbar() {
        ((TextView) findViewById(R.id.tv_navigation_bar_center)).setText(getIntent().getStringExtra(KEY_FOR_TITLE));
        groupContainer = findViewById(R.id.ll_groups);
        // All seven buttons share this activity as their listener; onClick tells them apart by
        // view id.
        for (int id : new int[]{R.id.iv_navigation_bar_left, R.id.tv_tab_date, R.id.tv_tab_source, R.id.tv_filter, R.id.tv_merge, R.id.tv_export, R.id.tv_share}) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.tv_tab_date).setSelected(true);
    }

    @Override
    public void initEventAndData() {
        mPresenter.loadAudios(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Computed on every click, even for buttons that do not use the selection.
        List<AudioItem> selected = getSelectedAudios();
        if (id == R.id.iv_navigation_bar_left) {
            finish();
        } else if (id == R.id.tv_tab_date || id == R.id.tv_tab_source) {
            // Tapping the source tab sets tab to 1, selects that tab, deselects the date tab and
            // regroups allAudios, so a time filter applied earlier is not kept.
            tab = id == R.id.tv_tab_date ? 0 : 1;
            findViewById(R.id.tv_tab_date).setSelected(tab == 0);
            findViewById(R.id.tv_tab_source).setSelected(tab == 1);
            mPresenter.showGroups(allAudios, tab, false);
        } else if (id == R.id.tv_filter) {
            if (timeFilterDialog == null) {
                timeFilterDialog = new TimeFilterDialog(this);
                // The lambda reads tab and allAudios when it runs, so a dialog built once still
                // filters the current list with the current grouping.
                timeFilterDialog.setListener((startTime, endTime) -> mPresenter.showGroupedResult(allAudios, startTime, endTime, tab, false));
            }
            timeFilterDialog.show();
        } else if (selected.isEmpty()) {
            showToast("请选择语音");
        } else if (id == R.id.tv_merge) {
            mPresenter.mergeAudioToMp3(selected);
        } else if (id == R.id.tv_export) {
            mPresenter.exportAudios(this, selected);
        } else if (id == R.id.tv_share) {
            // Only the first selected voice, in allAudios order, is shared.
            mPresenter.shareAudio(selected.get(0));
        }
    }

    public final List<AudioItem> getSelectedAudios() {
        List<AudioItem> selected = new ArrayList<>();
        for (AudioItem item : allAudios) {
            if (item.isSelected()) {
                selected.add(item);
            }
        }
        return selected;
    }

    /** One title row per group (a source's title can be renamed), then a checkbox per voice. */
    public final void showGroupRows() {
        groupContainer.removeAllViews();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        for (AudioGroupBean group : groups) {
            TextView title = new TextView(this);
            title.setText(group.getTitle());
            // Renaming is offered only in the source tab. It passes the group's first item, so
            // every group drawn there must hold at least one voice.
            if (tab == 1) {
                title.setOnClickListener(v -> showRenameDialog(group.getData().get(0)));
            }
            groupContainer.addView(title);
            for (AudioItem item : group.getData()) {
                CheckBox checkBox = new CheckBox(this);
                // Date takes epoch milliseconds, so getTime is formatted as milliseconds.
                checkBox.setText(format.format(new Date(item.getTime())));
                checkBox.setChecked(item.isSelected());
                // Writing the state back to the item keeps the selection when rows are rebuilt.
                checkBox.setOnCheckedChangeListener((button, checked) -> item.setSelected(checked));
                groupContainer.addView(checkBox);
            }
        }
    }

    public final void showRenameDialog(AudioItem item) {
        EditText editText = new EditText(this);
        new AlertDialog.Builder(this).setTitle("重命名").setView(editText).setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // After renaming, the presenter regroups allAudios so the new title is drawn.
                    mPresenter.renameGroup(allAudios, item, editText.getText().toString(), tab);
                    mPresenter.showGroups(allAudios, tab, false);
                }).show();
    }

    @Override
    public FragmentActivity getViewContext() {
        return this;
    }

    @Override
    public void showScanResult(List<AudioItem> list) {
        showAudios(list);
    }

    @Override
    public void showAudios(List<AudioItem> list) {
        // Scan results and audio file lists all replace allAudios here and are regrouped with the
        // current tab.
        allAudios = list;
        mPresenter.showGroups(allAudios, tab, false);
    }

    @Override
    public void showAudioFiles(List<AudioItem> list) {
        showAudios(list);
    }

    @Override
    public void showGroups(List<AudioGroupBean> groups) {
        this.groups = groups;
        showGroupRows();
    }

    @Override
    public void showFilteredGroups(List<AudioGroupBean> groups) {
        // Filtered groups are drawn as they arrive; allAudios stays whole.
        showGroups(groups);
    }

    @Override
    public void showFilteredList(List<AudioItem> list) {
        // A filtered flat list is grouped with the current tab, and allAudios is not replaced.
        mPresenter.showGroups(list, tab, false);
    }

    @Override
    public void showMergedPath(String path) {
        showToast("已合并到" + path);
    }

    @Override
    public void showWheelProgressDialog(int progress, String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressAdDialog(this);
        }
        progressDialog.setMessage(message);
        progressDialog.setProgress(progress);
        // Repeated progress calls only update the dialog's text and value; it is shown once.
        if (!progressDialog.isDialogShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void closeWheelProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void exportDone(int count) {
        showToast("已导出" + count + "个文件到 Music/数据中心/语音导出");
    }

    @Override
    public void refreshItem(String path) {
        // The path is ignored; every row is rebuilt from the current groups, re-reading each
        // item's state.
        showGroupRows();
    }

    @Override
    public void showAward(Context context, int watchAdFreeExportNum) {
        showToast("您已获得" + watchAdFreeExportNum + "个免费导出个数");
    }

    // This screen shows no feedback form, membership, service or free-count views to refresh.
    @Override
    public void onFeedbackSuccess() {
    }

    @Override
    public void refreshVip() {
    }

    @Override
    public void refreshServiceConfig() {
    }

    @Override
    public void refreshFreeUseNum() {
    }
}
