/*
 * A fragment that supplies only its layout; newInstance takes no arguments, and inject creates no
 * presenter, so this fragment starts no loads of its own.
 */
package cn.misatix.data.chatrecoverlib.mvp.order;

import base.BasePresenter;
import cn.misatix.data.business.base.base.BaseFragment;
import cn.misatix.data.chatrecoverlib.R;

/** The order tab. */
public class WxOrderListFragment extends BaseFragment<BasePresenter> {

    public static WxOrderListFragment newInstance() {
        return new WxOrderListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wx_order_list;
    }

    @Override
    public void inject() {
    }
}
