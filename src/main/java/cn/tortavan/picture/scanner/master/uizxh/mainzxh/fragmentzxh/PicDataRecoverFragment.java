package cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh;

import android.view.View;

import base.BasePresenter;
import cn.misatix.data.business.base.base.BaseFragment;
import cn.tortavan.picture.scanner.master.R;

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

    /** The screen this entry opens is not in the app; the tap does nothing. */
    public void onViewClicked(View view) {
    }
}
