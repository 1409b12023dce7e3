/*
 * Lists TIM cleanup categories on the QQ items layout with a fixed title, and opens a photo, video
 * or document cleanup screen scoped to the ChatAppDirs.timDirs roots. Its categories and fragments
 * mirror the QQ screen, but taps go straight to the screens with no storage-permission check.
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

public class TimItemsActivity extends BaseActivity implements View.OnClickListener {


    @Override
    public int getLayoutId() {
        // Uses the same layout as the QQ screen, so the cache row is present and wired in
        // initView.
        return R.layout.activity_qq_items;
    }


    public TextView titleTextView;

    @Override
    public void initToolbar() {
        PrivacyHelper.checkPrivacy(TimItemsActivity.this);
        changStatusDark(true);
        initView();
    }

    public final void initView() {
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R.id.ll_item_chat).setOnClickListener(this);
        findViewById(R.id.ll_item_emoji).setOnClickListener(this);
        findViewById(R.id.ll_item_favorite).setOnClickListener(this);
        findViewById(R.id.ll_item_video).setOnClickListener(this);
        findViewById(R.id.ll_item_doc).setOnClickListener(this);
        findViewById(R.id.ll_item_cache).setOnClickListener(this);
        titleTextView = findViewById(R.id.tv_navigation_bar_center);
        // The title is set in code and overrides whatever the layout shows.
        titleTextView.setText("Tim管理");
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
        // Fast repeat taps are dropped before the back check.
        if (isFastRepeatClick()){
            return;
        }
        int retId = v.getId();
        if (retId == R.id.iv_navigation_bar_left) {
            finish();
        } else if (retId == R.id.ll_item_chat) {
            // Chat pictures use "/chatpic/" and cache pictures use "/head/" under the timDirs
            // roots.
            startActivity(PhotoDelActivity.class, PhotoDelActivity.photoDelParams(Arrays.asList(ChatAppDirs.timDirs), "聊天图片", "/chatpic/"));
        } else if (retId == R.id.ll_item_cache) {
            startActivity(PhotoDelActivity.class, PhotoDelActivity.photoDelParams(Arrays.asList(ChatAppDirs.timDirs), "缓存图片", "/head/"));
        } else if (retId == R.id.ll_item_emoji) {
            // Emoji and favorites both pass "/TIM_Favorite/", so their arguments are identical
            // apart from the title.
            startActivity(PhotoDelActivity.class, PhotoDelActivity.photoDelParams(Arrays.asList(ChatAppDirs.timDirs), "表情图片", "/TIM_Favorite/"));
        } else if (retId == R.id.ll_item_favorite) {
            startActivity(PhotoDelActivity.class, PhotoDelActivity.photoDelParams(Arrays.asList(ChatAppDirs.timDirs), "收藏图片", "/TIM_Favorite/"));
        } else if (retId == R.id.ll_item_video) {
            startActivity(VideoDelActivity.class, VideoDelActivity.videoDelParams(Arrays.asList(ChatAppDirs.timDirs), "Tim视频"));
        } else if (retId == R.id.ll_item_doc) {
            // Documents are matched by docSuffixes under the same roots; any id not listed here
            // falls through with no action.
            startActivity(FileDelActivity.class, FileDelActivity.fileDelParams(Arrays.asList(ChatAppDirs.timDirs), Arrays.asList(FileSuffixes.docSuffixes), "TIM文档", 0L));
        }
    }


}
