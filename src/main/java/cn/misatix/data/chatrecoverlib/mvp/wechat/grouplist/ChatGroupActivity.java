/*
 * Hosts two tab fragments, a message list and the address book, for the user carried in the
 * intent. initToolbar reads the user, wires the tab clicks and shows the message tab first. Tab
 * clicks swap fragments with show and hide, so each fragment keeps its state once added. userBean
 * and tabContainer are public because the address-book fragment reads them.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.business.base.base.BaseFragment;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;

public class ChatGroupActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Row of tab views; the address-book fragment also hides and shows it during search and batch
     * editing.
     */
    public LinearLayout tabContainer;
    public static final String KEY_FOR_DATA = "key_for_data";
    public WxUserBean userBean;


    public ChatGroupFragment msgFragment;
    public AddressBookFragment addressBookFragment;
    public BaseFragment currentFragment;


    /**
     * Pairs with getBundleData: the user is stored as a Serializable under KEY_FOR_DATA.
     */
    public static Bundle newBundle(WxUserBean wxUserBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_FOR_DATA, wxUserBean);
        return bundle;
    }

    public final void getBundleData() {
        // Expects the extras that newBundle builds, read before any fragment is created.
        userBean = (WxUserBean) getIntent().getExtras().getSerializable(KEY_FOR_DATA);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_group;
    }


    @Override
    public void initEventAndData() {
    }

    @Override
    public void initToolbar() {
        // userBean must be set before initView creates the fragments, because the address-book
        // fragment reads it when loading.
        getBundleData();
        initView();
        changStatusDark(true);
    }


    public final void initView() {
        findViewById(R.id.ll_tab_msg).setOnClickListener(this);
        findViewById(R.id.ll_tab_address_book).setOnClickListener(this);
        tabContainer = findViewById(R.id.ll_container_tab);
        msgFragment = ChatGroupFragment.newInstance();
        addressBookFragment = AddressBookFragment.newInstance();
        // On this first switch currentFragment is still null, so the fragment is added without
        // hiding anything.
        switchFragment(msgFragment);
        selectTab(findViewById(R.id.ll_tab_msg));
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new ChatExportPresenter();
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks that isFastRepeatClick rejects are dropped before any tab change.
        if (isFastRepeatClick()) {
            return;
        }
        if (view.getId() == R.id.ll_tab_msg) {
            resetTabs();
            selectTab((LinearLayout) view);
            switchFragment(msgFragment);
        } else if (view.getId() == R.id.ll_tab_address_book) {
            resetTabs();
            selectTab((LinearLayout) view);
            switchFragment(addressBookFragment);
        }
    }

    public final void switchFragment(BaseFragment target) {
        // An added target is shown, and the current fragment hidden, only when the target is
        // hidden, so tapping the active tab changes nothing. A fragment not yet added goes into
        // the container. commitAllowingStateLoss lets the commit run even after state is saved,
        // though the change may then be lost on restore.
        if (target.isAdded()) {
            if (target.isHidden()) {
                getSupportFragmentManager()
                        .beginTransaction().show(target).hide(currentFragment).commitAllowingStateLoss();
            }
        } else {
            if (!getSupportFragmentManager().getFragments().contains(target)) {
                if (currentFragment == null) {
                    getSupportFragmentManager().beginTransaction().add(R.id.fl_container,
                            target).commitAllowingStateLoss();
                } else {
                    getSupportFragmentManager().beginTransaction().add(R.id.fl_container,
                            target).hide(currentFragment).commitAllowingStateLoss();
                }
            }
        }
        // Set in every branch, so the next switch hides the right fragment.
        currentFragment = target;
    }


    public final void resetTabs() {
        // On a ViewGroup, setSelected passes the state down to its children, so clearing each tab
        // also clears its icon and label.
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View child = tabContainer.getChildAt(i);
            child.setSelected(false);

        }
    }


    public final void selectTab(LinearLayout tab) {
        tab.setSelected(true);
        for (int i = 0; i < tab.getChildCount(); i++) {
            View child = tab.getChildAt(i);
            child.setSelected(true);

        }
    }



}
