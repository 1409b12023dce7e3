/*
 * Lists Enterprise WeChat cleanup categories on the WeChat items layout, hides the friend-circle
 * row and sets a fixed title. Each tap opens a photo, video or document cleanup screen scoped to
 * the ChatAppDirs.qywxDirs roots. onClick does all the dispatch itself, after a fast-repeat guard.
 */
package cn.misatix.data.clearbaselibary.ui.activity;

import android.view.View;
import android.widget.TextView;

import cn.misatix.data.business.base.base.BaseActivity;

import com.zhilianda.clearbaselibary.R;

import java.util.Arrays;

import app.config.PrivacyHelper;

import presenter.ItemsPresenter;

import config.FileSuffixes;
import config.ChatAppDirs;

/**
 * Enterprise WeChat cleanup screen. No permission gate here; each item opens its cleanup screen
 * directly with the qywxDirs root list.
 */
public class QywxItemsActivity extends BaseActivity<ItemsPresenter> implements View.OnClickListener {
    @Override
    public int getLayoutId() {
        // The WeChat layout includes a friend-circle row, which initView hides.
        return R.layout.activity_wx_items;
    }

    public TextView titleTextView;

    @Override
    public void initToolbar() {
        PrivacyHelper.checkPrivacy(QywxItemsActivity.this);
        changStatusDark(true);
        initView();
    }

    public final void initView() {
        // GONE is applied both before and after the listener is attached; either call alone would
        // leave the row hidden and out of the layout.
        findViewById(R.id.ll_item_friendcircle).setVisibility(View.GONE);
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R.id.ll_item_chat).setOnClickListener(this);
        findViewById(R.id.ll_item_friendcircle).setOnClickListener(this);
        findViewById(R.id.ll_item_friendcircle).setVisibility(View.GONE);
        findViewById(R.id.ll_item_emoji).setOnClickListener(this);
        findViewById(R.id.ll_item_favorite).setOnClickListener(this);
        findViewById(R.id.ll_item_video).setOnClickListener(this);
        findViewById(R.id.ll_item_doc).setOnClickListener(this);
        titleTextView = findViewById(R.id.tv_navigation_bar_center);
        // The fixed title text replaces whatever the layout shows.
        titleTextView.setText("企业微信管理");
    }

    @Override
    public void inject() {
        if(mPresenter == null)
            mPresenter = new ItemsPresenter<>();
    }

    @Override
    public void initEventAndData() {
    }


    @Override
    public void onClick(View v) {
        // Fast repeat taps are ignored before any screen opens.
        if (isFastRepeatClick()){
            return;
        }
        int retId = v.getId();
        if (retId == R.id.iv_navigation_bar_left) {
            finish();
        } else if (retId == R.id.ll_item_chat) {
            // Each branch differs only in the title and the path fragment passed with the qywxDirs
            // root list.
            startActivity(PhotoDelActivity.class, PhotoDelActivity.photoDelParams(Arrays.asList(ChatAppDirs.qywxDirs), "聊天图片", "/imagecache/"));
        } else if (retId == R.id.ll_item_friendcircle) {
            // An empty path fragment is passed for this category.
            startActivity(PhotoDelActivity.class, PhotoDelActivity.photoDelParams(Arrays.asList(ChatAppDirs.qywxDirs), "朋友圈图片", ""));
        } else if (retId == R.id.ll_item_emoji) {
            // Unlike the QQ screen, emoji and favorites use different fragments here.
            startActivity(PhotoDelActivity.class, PhotoDelActivity.photoDelParams(Arrays.asList(ChatAppDirs.qywxDirs), "表情图片", "/wxSearchExpressionImage/"));
        } else if (retId == R.id.ll_item_favorite) {
            startActivity(PhotoDelActivity.class, PhotoDelActivity.photoDelParams(Arrays.asList(ChatAppDirs.qywxDirs), "收藏图片", "/imagemsg2/"));
        } else if (retId == R.id.ll_item_video) {
            startActivity(VideoDelActivity.class, VideoDelActivity.videoDelParams(Arrays.asList(ChatAppDirs.qywxDirs), "企业微信视频"));
        } else if (retId == R.id.ll_item_doc) {
            // Documents are matched by the docSuffixes list under the same roots, with 0L as the
            // last argument.
            startActivity(FileDelActivity.class, FileDelActivity.fileDelParams(Arrays.asList(ChatAppDirs.qywxDirs), Arrays.asList(FileSuffixes.docSuffixes), "企业微信文档", 0L));
        }
    }

}
