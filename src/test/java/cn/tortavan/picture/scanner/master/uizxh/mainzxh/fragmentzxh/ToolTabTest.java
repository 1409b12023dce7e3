package cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh.TabHost.grantStorage;
import static cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh.TabHost.open;
import static cn.tortavan.picture.scanner.master.uizxh.mainzxh.fragmentzxh.TabHost.idle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import cn.daltaro.zldkj.baselibrary.scaner.mvp.piccommoncreate.PicCommonCreateActivity;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.picscancreate.PicScanCreateActivity;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.tortavan.picture.scanner.master.R;
import cn.tortavan.picture.scanner.master.uizxh.mainzxh.activityzxh.ZxhMainActivity;
import io.reactivex.plugins.RxJavaPlugins;
import helper.LoginHelper;

@RunWith(RobolectricTestRunner.class)
public class ToolTabTest {

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    private static Intent tap(Fragment tab, int id) {
        View view = tab.getView().findViewById(id);
        view.performClick();
        idle();
        return shadowOf((Activity) view.getContext()).getNextStartedActivity();
    }

    @Test
    public void photoToolsOpenTheirPagesWithTheirExtras() {
        ToolFragment tool = open(R.id.ll_tab_tool, ToolFragment.class);
        // Nothing in the app creates HomeRecoveryFragment: it goes into the main screen's tab container beside the others.
        HomeRecoveryFragment recovery = HomeRecoveryFragment.newInstance();
        tool.getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fl_container, recovery).commitNow();
        for (Fragment tab : new Fragment[]{tool, recovery}) {
            assertEquals(PicScanCreateActivity.class.getName(), tap(tab, R.id.ll_container_pic_scaner).getComponent().getClassName());

            Bundle colour = tap(tab, R.id.ll_container_pic_ss).getExtras();
            assertEquals("照片上色", colour.getString("key_title"));
            assertEquals(2, colour.getInt("key_type"));
            assertEquals(4, colour.getInt("key_mode"));
            assertEquals(Arrays.asList(R.mipmap.ic_addcolor6, R.mipmap.ic_addcolor5, R.mipmap.ic_addcolor1,
                    R.mipmap.ic_addcolor2, R.mipmap.ic_addcolor4, R.mipmap.ic_addcolor3), colour.getIntegerArrayList("key_examples"));

            Bundle repair = tap(tab, R.id.ll_container_pic_xf).getExtras();
            assertEquals(PicCommonCreateActivity.class.getName(), tap(tab, R.id.ll_container_pic_xf).getComponent().getClassName());
            assertEquals(10, repair.getInt("key_type"));
            assertFalse(repair.containsKey("key_mode"));
        }
    }

    @Test
    public void recoveryEntryWaitsForThePermissionAndTheFolderGrantResumesIt() {
        ToolFragment tool = open(R.id.ll_tab_tool, ToolFragment.class);
        tap(tool, R.id.ll_container_pic_wx);
        assertEquals(null, tool.pendingView);

        grantStorage();
        tap(tool, R.id.ll_container_pic_wx);
        assertEquals(R.id.ll_container_pic_wx, tool.pendingView.getId());

        Intent grant = new Intent().setData(LoginHelper.DATA_DIR_TREE)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        ((ZxhMainActivity) tool.getActivity()).onActivityResult(ToolFragment.REQUEST_PICK_IMAGE, Activity.RESULT_OK, grant);
        assertTrue(LoginHelper.hasDataDirAccess(tool.getActivity()));
    }

    @Test
    public void marqueeShowsTheServedRecordsAndHidesWhenThereAreNone() {
        SPCommonUtil.set("page_status", 2);
        ToolFragment tool = open(R.id.ll_tab_tool, ToolFragment.class);
        assertEquals(View.VISIBLE, tool.llMarqueeView.getVisibility());
        assertEquals(1, tool.marqueeView.getChildCount());
        assertEquals("用户138****0000开通了年度会员", ((TextView) tool.marqueeView.getChildAt(0)).getText().toString());

        tool.showUserOperationRecords(new ArrayList<>());
        assertEquals(View.GONE, tool.llMarqueeView.getVisibility());
    }
}
