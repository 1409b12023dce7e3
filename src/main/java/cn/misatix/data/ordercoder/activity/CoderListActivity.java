/*
 * Shows engineer names in a plain list under a title joined from the requested categories.
 * BaseActivity supplies the hooks: initEventAndData sets up the adapter before asking
 * EngineerPresenter to load, and the presenter answers through showEngineers. The line with the
 * user id follows login state through refreshUserInfo and clearUserInfo.
 */
package cn.misatix.data.ordercoder.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.engineer.EngineerContract;
import app.engineer.EngineerPresenter;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.bean.order.EngineerBean;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.tortavan.picture.scanner.master.R;

/** The recovery engineers for the named categories. */
public class CoderListActivity extends BaseActivity<EngineerPresenter> implements EngineerContract.View {
    public ArrayAdapter<String> adapter;

    /**
     * Same key_list format as ArtificialDataCheckoutActivity.createParams.
     */
    public static Bundle createParams(List<String> names) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("key_list", new ArrayList<>(names));
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coder_list;
    }

    @Override
    public void inject() {
        mPresenter = new EngineerPresenter();
    }

    @Override
    public void initToolbar() {
        // A missing list gives an empty title; names are joined with "、", so ["A","B"] becomes
        // "A、B".
        List<String> categories = getIntent().getStringArrayListExtra("key_list");
        ((TextView) findViewById(R.id.tv_navigation_bar_center)).setText(
                categories == null ? "" : TextUtils.join("、", categories));
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(v -> finish());
    }

    @Override
    public void initEventAndData() {
        // The adapter must exist before loadEngineerList, since showEngineers writes into it.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.lv_engineer)).setAdapter(adapter);
        refreshUserInfo();
        mPresenter.loadEngineerList();
    }

    /** The signed-in user's id above the list. */
    @Override
    public void refreshUserInfo() {
        TextView user = findViewById(R.id.tv_user);
        user.setText("uid：" + SimplifyUtil.getUserId());
        // Hidden when signed out, so an empty id never shows.
        user.setVisibility(SimplifyUtil.checkLogin() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearUserInfo() {
        findViewById(R.id.tv_user).setVisibility(View.GONE);
    }

    @Override
    public void showEngineers(List<EngineerBean> beans) {
        // Replaces the whole list on every call; beans must not be null.
        adapter.clear();
        for (EngineerBean bean : beans) {
            adapter.add(bean.getName());
        }
    }
}
