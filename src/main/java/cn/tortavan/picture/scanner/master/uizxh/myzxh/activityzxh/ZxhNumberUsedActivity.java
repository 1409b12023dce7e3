/*
 * Sets up the usage list with an empty adapter, then requests the counts once and hands the whole
 * response to the adapter; there is no paging or refresh. The request is registered with
 * mPresenter, so inject() must have created the presenter before initEventAndData() runs.
 */
package cn.tortavan.picture.scanner.master.uizxh.myzxh.activityzxh;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import base.BasePresenter;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.bean.my.NumberOfUseBean;
import cn.misatix.data.http.core.http.DataManager;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.tortavan.picture.scanner.master.R;
import cn.tortavan.picture.scanner.master.uizxh.myzxh.adapterzxh.ZxhNumberOfUseAdapter;
import view.BaseView;

/** How many times the user has used each feature, as the backend counts them. */
public class ZxhNumberUsedActivity extends BaseActivity<BasePresenter<BaseView>> {
    public ZxhNumberOfUseAdapter adapter = new ZxhNumberOfUseAdapter(new ArrayList<>());

    @Override
    public int getLayoutId() {
        return R.layout.activity_number_used;
    }

    @Override
    public void inject() {
        mPresenter = new BasePresenter<>();
    }

    @Override
    public void initToolbar() {
        ((TextView) findViewById(R.id.tv_navigation_bar_center)).setText("使用明细");
        // The back arrow is wired here directly, so this screen needs no onViewClicked handler.
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(v -> finish());
    }

    @Override
    public void initEventAndData() {
        // The list is found by id here, so the layout from getLayoutId must already be set.
        RecyclerView list = findViewById(R.id.rv_number_of_use);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        mPresenter.addSubscription(DataManager.getInstance().getApiService().numberOfUse()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<NumberOfUseBean>>(this) {
                    @Override
                    public void onNext(List<NumberOfUseBean> uses) {
                        // setList replaces whatever the adapter held; an empty response leaves an
                        // empty list.
                        adapter.setList(uses);
                    }
                }));
    }
}
