/*
 * A tab fragment whose one handler opens the photo recovery page through ClickStatistics. It
 * passes the page status from SimplifyUtil, a title, the number 1 and a source label.
 */
package cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh;

import android.view.View;

import base.BasePresenter;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.business.base.base.BaseFragment;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.tortavan.picture.scanner.master.R;
import helper.ClickStatistics;

/** The picture-recover tab: one entry button (ll_pic_recover). */
public class PicDataRecoverFragment extends BaseFragment<BasePresenter> {

    public static PicDataRecoverFragment newInstance() {
        return new PicDataRecoverFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pic_data_recover;
    }

    @Override
    public void inject() {
    }

    /** Opens the photo recovery page, as the home tab's 照片恢复 does. */
    public void onViewClicked(View view) {
        // The cast requires the host to be a BaseActivity; the view argument is not read, so every
        // view routed here opens the same page.
        ClickStatistics.openRecover((BaseActivity) getActivity(), SimplifyUtil.getRecoverDetailPagestatus(), "照片恢复", 1, "照片恢复tab核心入口");
    }
}
