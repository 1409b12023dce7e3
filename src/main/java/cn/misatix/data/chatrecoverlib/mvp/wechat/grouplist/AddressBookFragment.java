/*
 * Shows the address-book tab for the user held by the hosting activity, with search, batch
 * selection and export of contacts. loadData asks the presenter for contacts, and the presenter
 * hands them back through showContacts; that list is kept in allContacts and every later search
 * rebuilds the adapter from it. The editMode flag and updateEditMode switch the screen between
 * browsing and batch editing, and they also hide the activity's tabContainer. Selection changes
 * come back from the adapter to refresh the edit-bar count. exportSelectedContacts checks login
 * and account state before the format dialog, and onExportFinished resets all batch state.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppLinkHelper;
import app.config.ToastUtil;
import app.dialog.ExportFormatDialog;
import app.dialog.LoginDialog;
import app.dialog.RecoverSuccessDialog;
import app.dialog.VipDialog;
import config.AppConfig;
import dialog.GuideDialog;

import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.business.base.base.BaseFragment;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.ChatGroupBean;
import cn.misatix.data.chatrecoverlib.core.bean.ContactBean;
import cn.misatix.data.chatrecoverlib.mvp.wechat.chatroom.ChatRoomListActivity;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xw.repo.XEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录fragment
 */
public class AddressBookFragment extends BaseFragment<ChatExportPresenter> implements ChatExportContract.ExportView, View.OnClickListener {

    public View rootView;
    /**
     * Host activity, cast in initView. Its userBean drives loading and export, and this fragment
     * hides its tabContainer during search and editing.
     */
    public ChatGroupActivity activity;
    public RecyclerView recyclerView;
    public LinearLayout emptyContainer;
    public LinearLayout chatRoomLayout;
    public TextView exportButton;
    public TextView titleText;
    public TextView batchButton;
    public ContactAdapter contactAdapter;
    /**
     * Full unfiltered list from the last showContacts call. filterContacts always works from this
     * list, never from the adapter's current data, so clearing the search brings back every
     * contact.
     */
    public List<ContactBean> allContacts = new ArrayList<>();
    public XEditText searchEditText;
    /**
     * Only updateEditMode turns this flag into view changes, so set the flag first and then call
     * that method.
     */
    public boolean editMode;
    public LinearLayout topLayout;
    public LinearLayout editBarLayout;
    public LinearLayout exportLayout;
    public LinearLayout mainLayout;
    public TextView editLeftText;
    public TextView editCenterText;
    public TextView editRightText;
    /**
     * Holds the last value passed to setSelectAll and decides which way the right edit-bar button
     * toggles.
     */
    public boolean allSelected = false;
    //导出指引弹窗
    public GuideDialog guideDialog;
    public ExportFormatDialog exportFormatDialog;
    public LoginDialog loginDialog;
    public RecoverSuccessDialog fileHintDialog;
    public VipDialog upgradeDialog;

    public static AddressBookFragment newInstance() {
        return new AddressBookFragment();
    }

    @Override
    public void initView() {
        // Relies on getView, so this must run once the fragment's view exists.
        rootView = getView();
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        activity = (ChatGroupActivity) getActivity();
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyContainer = rootView.findViewById(R.id.ll_container_empty);
        chatRoomLayout = rootView.findViewById(R.id.ll_chatroom);
        exportButton = rootView.findViewById(R.id.tv_export_contact);
        exportButton.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.ll_export_contact).setOnClickListener(this);
        titleText = rootView.findViewById(R.id.tv_navigation_bar_center);
        titleText.setText("通讯录");
        batchButton = rootView.findViewById(R.id.tv_navigation_bar_right);
        batchButton.setText("批量");
        batchButton.setVisibility(View.VISIBLE);
        batchButton.setOnClickListener(this);
        rootView.findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        contactAdapter = new ContactAdapter();
        // Each selection toggle in the adapter refreshes the count text in the edit bar.
        contactAdapter.setOnSelectionChangedListener(position -> onContactSelectionChanged(position));
        recyclerView.setAdapter(contactAdapter);
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_header, null, false);
        headerView.findViewById(R.id.ll_chatroom).setOnClickListener(this);
        contactAdapter.addHeaderView(headerView);
        contactAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        contactAdapter.setFooterView(AppLinkHelper.createSpacer(getActivity()));
        searchEditText = rootView.findViewById(R.id.et_search);
        searchEditText.setOnEditorActionListener((textView, actionId, event) -> onSearchAction(textView, actionId, event));
        searchEditText.setOnClearListener(() -> onSearchCleared());
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Empty text, including text cleared by the clear icon, restores the full list and
                // brings the tabs back. Non-empty text only hides the tabs; the actual filtering
                // waits for the IME search action.
                if (TextUtils.isEmpty(charSequence)) {
                    filterContacts("");
                    AppLinkHelper.hideKeyboard(searchEditText);
                    activity.tabContainer.setVisibility(View.VISIBLE);
                } else {
                    activity.tabContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        topLayout = rootView.findViewById(R.id.ll_top);
        editBarLayout = rootView.findViewById(R.id.ll_edit_bar);
        exportLayout = rootView.findViewById(R.id.ll_export_contact);
        mainLayout = rootView.findViewById(R.id.ll_main);
        editLeftText = rootView.findViewById(R.id.tv_edit_left);
        editCenterText = rootView.findViewById(R.id.tv_edit_center);
        editRightText = rootView.findViewById(R.id.tv_edit_right);
        editLeftText.setOnClickListener(this);
        editRightText.setOnClickListener(this);
    }

    @Override
    public void inject() {
        // The presenter is created only once, so repeated inject calls keep the same instance.
        if (presenter == null) {
            presenter = new ChatExportPresenter();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_address_book;
    }

    @Override
    public void loadData() {
        // The host reads userBean from its intent before it creates this fragment, so the value is
        // set here; the presenter replies through showContacts.
        presenter.loadContacts(getActivity(), activity.userBean);
    }

    /**
     * These group callbacks come from the shared export view contract; this screen handles only
     * contacts, so they stay empty.
     */
    @Override
    public void onGroupsLoaded(List<ChatGroupBean> groups) {

    }

    @Override
    public void onGroupsRefreshed(List<ChatGroupBean> groups) {

    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ContactBean detail = (ContactBean) adapter.getItem(position);
        startActivity(WxFriendDetailActivity.class, WxFriendDetailActivity.newBundle(detail));
    }

    @Override
    public void showContacts(List<ContactBean> data) {
        // Stores the reference as the base for later searches. An empty list shows the placeholder
        // instead of the recycler.
        this.allContacts = data;
        if (data.size() > 0) {
            emptyContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyContainer.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        contactAdapter.setNewInstance(data);
    }

    public final void exportSelectedContacts() {
        List<ContactBean> contacts = contactAdapter.getSelectedContacts();
        // An empty selection stops here with a toast, before any login or account check.
        if (ListUtils.isNullOrEmpty(contacts)) {
            ToastUtil.show("请选择要导出的微信好友");
            return;
        }

        // For this package name the checks use in-app dialogs: the login dialog when not logged
        // in, the upgrade dialog when checkIsGoh fails, and the format dialog otherwise.
        if (getActivity().getPackageName().equals("com.datarec.wxrec.helper")) {
            if (!SimplifyUtil.checkLogin()) {
                showLoginDialog();
                return;
            }
            if (!SimplifyUtil.checkIsGoh()) {
                showUpgradeDialog();
                return;
            }
            showExportFormatDialog(contacts);
            return;
        }
        // In other builds, a user who is not logged in gets the purchase URL through ACTION_VIEW
        // (nothing happens if it is empty). With free trial off the flow goes straight to format
        // choice; with it on, checkIsGoh chooses between the guide dialog and format choice.
        if (!SimplifyUtil.checkLogin()) {//去登陆
            String payUrl = AppConfig.getPurchaseUrl();
            if (TextUtils.isEmpty(payUrl)) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(payUrl));
            startActivity(intent);
        } else if (!AppConfig.isFreeTrial()) {
            showExportFormatDialog(contacts);
        } else {
            if (!SimplifyUtil.checkIsGoh()) {
                showGuideDialog();
            } else {
                showExportFormatDialog(contacts);
            }
        }
    }

    public final void showGuideDialog() {
        // The dialog is built once and reused, and its listener is reattached on every call.
        if (guideDialog == null) {
            guideDialog = new GuideDialog(getActivity(), "引导弹窗_聊天记录_好友恢复");
        }
        guideDialog.setOnDialogClickListener(new GuideDialog.GuideDialogListener() {
            @Override
            public void cancel() {
                guideDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                guideDialog.dismiss();
                // The same key that labelled the dialog looks up its link; an empty link just
                // closes the dialog.
                String payUrl = AppConfig.getLinkUrl("引导弹窗_聊天记录_好友恢复");
                if (TextUtils.isEmpty(payUrl)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(payUrl));
                startActivity(intent);
            }
        });
        guideDialog.show();
    }

    public final void showExportFormatDialog(List<ContactBean> contacts) {
        if (exportFormatDialog == null) {
            exportFormatDialog = new ExportFormatDialog(getActivity());
        }
        // The listener is replaced on every call because it captures this call's contacts list;
        // keeping an older listener would export an earlier selection.
        exportFormatDialog.setListener(new ExportFormatDialog.ExportFormatListener() {
            @Override
            public void onWordFormat() {
                // Each button passes the format tag "doc", "txt" or "html" to the presenter, along
                // with the same user and contacts.
                presenter.exportContacts(activity.userBean, contacts, "doc");
            }

            @Override
            public void onTxtFormat() {
                presenter.exportContacts(activity.userBean, contacts, "txt");
            }

            @Override
            public void onHtmlFormat() {
                presenter.exportContacts(activity.userBean, contacts, "html");
            }
        });
        exportFormatDialog.show();
    }

    public final void showLoginDialog() {
        if (loginDialog == null) {
            loginDialog = new LoginDialog(getActivity());
        }
        loginDialog.show();
    }

    public final void showFileLocationHint(String content) {
        if (fileHintDialog == null) {
            fileHintDialog = new RecoverSuccessDialog(getActivity());
        }
        // The content changes per call, while the hint line stays fixed.
        fileHintDialog.setContent(content);
        fileHintDialog.setHitText("您可以在文件管理器【手机存储/数据中心】目录中查看。");
        fileHintDialog.show();
    }


    public final void showUpgradeDialog() {
        if (upgradeDialog == null) {
            upgradeDialog = new VipDialog((BaseActivity) getActivity());
        }
        upgradeDialog.show();
    }

    @Override
    public void onExportFinished(String path) {
        showToast("导出成功");
        // Clears the flag, the button label, the edit views and the selections before opening the
        // success screen, so returning shows the normal list.
        allSelected = false;
        batchButton.setText("批量");
        editMode = false;
        updateEditMode();
        // This clears selection only on the adapter's current data, which may be a filtered
        // subset.
        setSelectAll(false);
        startActivity(ExportSucessActivity.class, ExportSucessActivity.newBundle(path));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_navigation_bar_left) {
            getActivity().finish();
        } else if (id == R.id.tv_navigation_bar_right) {
            // The batch button only enters edit mode; the left edit-bar text or a finished export
            // leaves it.
            editMode = true;
            updateEditMode();
        } else if (id == R.id.ll_chatroom) {
            startActivity(ChatRoomListActivity.class, ChatRoomListActivity.newBundle(activity.userBean));
        } else if (id == R.id.tv_edit_left) {
            editMode = false;
            updateEditMode();
        } else if (id == R.id.tv_edit_right) {
            // Toggles against the stored flag, then relabels the button with the next action. For
            // example, after selecting all it reads "全不选".
            setSelectAll(!allSelected);
            if (allSelected) {
                editRightText.setText("全不选");
            } else {
                editRightText.setText("全选");
            }
            updateSelectedCount();
        } else if (id == R.id.ll_export_contact) {
            ZldMobclickAgent.onEvent(getActivity(), "Um_Event_ClickChatExport", "Um_Key_Type", "导出好友");
            exportSelectedContacts();
        }
    }

    /**
     * Filters only on the IME search action. Returning false leaves the event unconsumed, so the
     * editor's default handling still runs.
     */
    private boolean onSearchAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String key = searchEditText.getTrimmedString();
            filterContacts(key);
            AppLinkHelper.hideKeyboard(searchEditText);
        }
        return false;
    }

    private void onSearchCleared() {
        filterContacts("");
    }

    private void onContactSelectionChanged(int position) {
        updateSelectedCount();
    }

    /**
     * An empty key restores allContacts. Otherwise a contact stays when its nickname or remark
     * contains the key as a case-sensitive substring: key "an" keeps nickname "Dan" but not "AN".
     * Both branches then show the placeholder or the list depending on the size of what is
     * displayed.
     */
    public final void filterContacts(String key) {
        if (TextUtils.isEmpty(key)) {
            contactAdapter.setNewInstance(allContacts);
            if (allContacts.size() > 0) {
                emptyContainer.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                emptyContainer.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            List<ContactBean> filtered = new ArrayList<>();
            for (ContactBean contact : allContacts) {
                String name = contact.getNickname();
                String remark = contact.getConRemark();
                if (name.contains(key) || remark.contains(key)) {
                    filtered.add(contact);
                }
            }
            contactAdapter.setNewInstance(filtered);
            if (filtered.size() > 0) {
                emptyContainer.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                emptyContainer.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }


    public void setSelectAll(boolean all) {
        allSelected = all;
        // Iterates the adapter's current data, so after a search only the visible matches change.
        // notifyDataSetChanged then redraws every row.
        for (ContactBean contactBean : contactAdapter.getData()) {
            contactBean.setSelected(allSelected);
        }
        contactAdapter.notifyDataSetChanged();
    }


    public final void updateEditMode() {
        // The edit bar and export bar appear together while the search bar and the activity tabs
        // hide. mainLayout is re-anchored below whichever top bar is visible; addRule overwrites
        // the previous BELOW rule.
        editBarLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
        topLayout.setVisibility(editMode ? View.GONE : View.VISIBLE);
        activity.tabContainer.setVisibility(editMode ? View.GONE : View.VISIBLE);
        exportLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
        contactAdapter.setEditMode(editMode);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, editMode ? editBarLayout.getId() : topLayout.getId());
        mainLayout.setLayoutParams(params);
    }

    public final void updateSelectedCount() {
        List<ContactBean> list = contactAdapter.getSelectedContacts();
        // For example, three selected contacts read "已选择3项" and none reads "请选择".
        if (list.size() == 0) {
            editCenterText.setText("请选择");
        } else {
            editCenterText.setText("已选择" + list.size() + "项");
        }
    }
}
