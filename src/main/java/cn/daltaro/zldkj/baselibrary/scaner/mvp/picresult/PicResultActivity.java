/*
 * Shows a fixed notice screen whose only interactions are two navigation controls, and both of
 * them close the activity. initToolbar colors the status bar, binds the views and then sets the
 * title. inject supplies the presenter.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.picresult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.daltaro.zldkj.baselibrary.scaner.R;
import cn.misatix.data.business.base.base.BaseActivity;

import app.config.PrivacyHelper;

public class PicResultActivity extends BaseActivity<PicResultPresenter> implements PicResultContract.View, View.OnClickListener {

    public TextView backButton;
    public TextView titleText;
    public ImageView backIcon;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_result;
    }

    @Override
    public void initToolbar() {
        PrivacyHelper.setStatusBarColor(this, getWindow(), R.color.bg_app, R.color.bg_app);
        //页面属井设置
        initView();
        // Must come after initView, because titleText stays null until findViewById fills it.
        titleText.setText("提示");
    }

    /**
     * Binds the three navigation views. Only backIcon and backButton get this activity as their
     * click listener.
     */
    public final void initView() {
        titleText = findViewById(R.id.tv_navigation_bar_center);
        backIcon = findViewById(R.id.iv_navigation_bar_left);
        backButton = findViewById(R.id.btn_back);

        backIcon.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void inject() {
        // Creates a presenter only when none is set, so one assigned earlier is kept.
        if (mPresenter == null) {
            mPresenter = new PicResultPresenter();
        }
    }

    @Override
    public void initEventAndData() {

    }


    @Override
    public void onClick(View view) {
        // Returns early when isFastRepeatClick reports a repeat, before any view id is checked.
        if (isFastRepeatClick()) {
            return;
        }
        int id = view.getId();
        // Both ids lead to finish, and any other id does nothing.
        if (id == R.id.iv_navigation_bar_left) {
            finish();
        } else if (id == R.id.btn_back) {
            finish();
        }

    }
}
