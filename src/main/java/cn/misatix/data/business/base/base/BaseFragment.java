/*
 * Fragment counterpart of BaseActivity. The presenter lives as long as the fragment's view, not
 * the fragment itself: it is created in onViewCreated and released in onDestroyView.
 * Loading-dialog and fast-tap calls go to the host screen when it is an AbstractSimpleActivity.
 * Otherwise they do nothing, or report no repeat.
 */
package cn.misatix.data.business.base.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.config.ToastUtil;
import base.BasePresenter;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.daltaro.zldkj.baselibrary.base.activity.AbstractSimpleActivity;
import view.BaseView;

/**
 * MVP page base: inflates getLayoutId() and binds it; once the view exists inject() creates the
 * presenter, it is attached to this page, then initView() and loadData() run. The presenter is
 * detached and the views unbound when the view is destroyed.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected P presenter;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void inject();

    /** The page's set-up hook, run once its views are bound and its presenter attached. */
    public void initView() {
    }

    /** Runs after initView, for pages that load their content separately. */
    public void loadData() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs again for every new view, for example when a page comes back from the back stack,
        // so presenter setup repeats with the view.
        inject();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView();
        loadData();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            // Clears the page's pending subscriptions before the views are unbound.
            presenter.detachView();
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    /** The host screen's repeat-tap guard, so a page and its screen share one tap clock. */
    public boolean isFastClick() {
        // With any other host, or none while getActivity is null, the instanceof check fails and
        // every tap is accepted.
        return getActivity() instanceof AbstractSimpleActivity && ((AbstractSimpleActivity) getActivity()).isFastRepeatClick();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        startActivity(new Intent(getActivity(), cls).putExtras(extras));
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void showLoadingDialog() {
        // Without such a host no dialog is shown and the call is ignored.
        if (getActivity() instanceof AbstractSimpleActivity) {
            ((AbstractSimpleActivity) getActivity()).showLoadingDialog();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (getActivity() instanceof AbstractSimpleActivity) {
            ((AbstractSimpleActivity) getActivity()).dismissLoadingDialog();
        }
    }
}
