/*
 * Shows the messages of one conversation in a list and lets the user export them. The screen is
 * opened with a bundle from newBundle that carries a title, a user object and a conversation id.
 * getBundleData copies these into fields, which the view setup and the presenter's message load
 * both depend on. The presenter answers through showMessages, which switches between the list and
 * an empty placeholder, and through onExportFinished with the resulting file path. The export
 * button runs login and membership checks, which differ by package name, before the format dialog
 * appears, and helpers render the list or a view into bitmaps.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.messagelist;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.WxMessageBean;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;
import cn.misatix.data.chatrecoverlib.mvp.wechat.chatroom.ChatRoomMemberListActivity;
import cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist.ChatExportContract;
import cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist.ChatExportPresenter;
import cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist.ExportSucessActivity;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;

import java.util.List;

import config.AppConfig;

import dialog.GuideDialog;

import app.dialog.RecoverSuccessDialog;
import app.dialog.ExportFormatDialog;
import app.dialog.VipDialog;
import app.dialog.LoginDialog;

/**
 * 消息列表
 */
public class MessageListActivity extends BaseActivity<ChatExportPresenter> implements ChatExportContract.ExportView, View.OnClickListener {

    /**
     * Bundle keys shared by newBundle and getBundleData, so the writer and the reader always agree
     * on the names.
     */
    public static final String KEY_FOR_TITLE = "key_for_title";
    public static final String KEY_FOR_DATA = "key_for_data";
    public static final String KEY_FOR_ID = "key_for_id";
    public String title;
    public String id;
    public WxUserBean user;
    public RecyclerView recyclerView;
    public WxMessageAdapter adapter;
    public LinearLayout emptyLayout;
    public TextView titleView;
    public ImageView rightView;
    public GuideDialog guideDialog;
    public RecoverSuccessDialog recoverSuccessDialog;
    public ExportFormatDialog exportFormatDialog;
    public LoginDialog loginDialog;
    public VipDialog vipDialog;

    /**
     * Builds the extras this activity expects. The talker argument becomes the conversation id,
     * which later decides whether the member-list icon is shown.
     */
    public static Bundle newBundle(String title, WxUserBean user, String talker) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FOR_TITLE, title);
        bundle.putSerializable(KEY_FOR_DATA, user);
        bundle.putString(KEY_FOR_ID, talker);
        return bundle;
    }

    /**
     * Requires that the intent carries extras, because a null bundle would throw here. It must run
     * before initView, which reads id, and before initEventAndData, which passes user and id to
     * the presenter.
     */
    public final void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        user = (WxUserBean) bundle.getSerializable(KEY_FOR_DATA);
        id = bundle.getString(KEY_FOR_ID);
        title = bundle.getString(KEY_FOR_TITLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_msg_list;
    }

    @Override
    public void initEventAndData() {
        mPresenter.loadMessages(user, id);
    }

    @Override
    public void initToolbar() {
        // Reads the bundle before initView, because initView calls id.endsWith and would fail on a
        // null id.
        getBundleData();
        initView();
        titleView.setText(title);
        changStatusDark(true);
    }

    public final void initView() {
        titleView = findViewById(R.id.tv_navigation_bar_center);
        rightView = findViewById(R.id.iv_navigation_bar_right);
        // The right-hand icon opens the chat-room member list, so it is shown only for ids ending
        // in "chatroom". It is hidden for every other conversation.
        if (id.endsWith("chatroom")) {
            rightView.setVisibility(View.VISIBLE);
        } else {
            rightView.setVisibility(View.GONE);
        }
        recyclerView = findViewById(R.id.rv_wx_user);
        emptyLayout = findViewById(R.id.ll_container_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is the single click listener for back, member list and export, and onClick
        // tells them apart by view id.
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R.id.iv_navigation_bar_right).setOnClickListener(this);
        findViewById(R.id.ll_export_contact).setOnClickListener(this);
        // The adapter starts empty and receives its data only when the presenter calls
        // showMessages.
        adapter = new WxMessageAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void inject() {
        // Creates the presenter only once, so a presenter that already exists is kept.
        if (mPresenter == null) {
            mPresenter = new ChatExportPresenter();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_navigation_bar_left) {
            finish();
        } else if(v.getId() == R.id.ll_export_contact) {
            // Under this package name, a logged-out user gets the login dialog and a logged-in
            // user who fails checkIsGoh gets the VIP dialog. Only a user who passes both checks
            // reaches the format dialog.
            if (getPackageName().equals("com.datarec.wxrec.helper")) {
                if(!SimplifyUtil.checkLogin()) {
                    showLoginDialog();
                    return;
                }else if(!SimplifyUtil.checkIsGoh()) {
                    showVipDialog();
                    return;
                }
                showExportFormatDialog();
            }else {
                // Under any other package name, a logged-out user is sent to the configured login
                // URL through an ACTION_VIEW intent. Nothing happens if that URL is empty.
                if (!SimplifyUtil.checkLogin()) {
                    String url = AppConfig.getLoginUrl();
                    if (TextUtils.isEmpty(url)) return;
                    Intent mIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    startActivity(mIntent);
                } else {
                    // When the VIP check is turned off in AppConfig, every logged-in user goes
                    // straight to the format dialog. When it is on, a user who fails checkIsGoh is
                    // shown the guide dialog instead.
                    if (AppConfig.isVipCheckEnabled()) {
                        if (!SimplifyUtil.checkIsGoh()) {
                            showGuideDialog();
                        } else {
                            // The analytics event is logged only on the path where the VIP check
                            // is on and passes.
                            ZldMobclickAgent.onEvent(this, "Um_Event_ClickChatExport", "Um_Key_Type", "导出消息");
                            showExportFormatDialog();
                        }
                    }else {
                        showExportFormatDialog();
                    }

                }
            }
        } else if(v.getId() == R.id.iv_navigation_bar_right) {
            // Forwards the same title, user and id to the member list so it can open the same
            // conversation.
            startActivity(ChatRoomMemberListActivity.class, ChatRoomMemberListActivity.newBundle(title, user, id));
        }
    }

    @Override
    public void onExportFinished(String path) {
        showToast("导出成功");
        startActivity(ExportSucessActivity.class, ExportSucessActivity.newBundle(path));
    }

    public final void showGuideDialog() {
        // The dialog is created once and then reused. The listener is set again on every call, and
        // each new listener replaces the previous one.
        if (null == guideDialog) {
            guideDialog = new GuideDialog(this, "引导弹窗_聊天记录_消息恢复");
        }
        guideDialog.setOnDialogClickListener(new GuideDialog.GuideDialogListener() {
            @Override
            public void cancel() {
                guideDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // Dismisses the dialog first, then opens the guide URL built from the same tag
                // string the dialog was created with. Nothing is opened if that URL is empty.
                guideDialog.dismiss();
                String url = AppConfig.getGuideUrl(
                        "引导弹窗_聊天记录_消息恢复");
                if (TextUtils.isEmpty(url)) return;
                Intent mIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                startActivity(mIntent);
            }
        });

        guideDialog.setMessage("");
        guideDialog.show();

    }

    @Override
    public void showMessages(List<WxMessageBean> list) {
        // The list must not be null. An empty list shows the placeholder and hides the
        // RecyclerView, and any other list does the opposite.
        if (list.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        
        // Replaces the adapter's whole data set rather than appending to it.
        adapter.setNewInstance(list);
    }

    @Override
    public void refreshList() {
        // Rebinds every row, for changes the presenter makes to items the adapter already holds.
        adapter.notifyDataSetChanged();
    }

    /**
     * Renders every adapter item off-screen, not just the visible rows, and stacks them top to
     * bottom into one bitmap. Returns null when the list has no adapter or no height (e.g. no
     * items).
     */
    public static Bitmap captureRecyclerView(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        Bitmap bigBitmap = null;
        if (adapter != null) {
            // Each item gets its own new view holder, bound and laid out at the list's width with
            // unlimited height. This means rows that are not on screen are also rendered.
            int size = adapter.getItemCount();
            int height = 0;
            Paint paint = new Paint();
            int iHeight = 0;
            final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            // Use 1/8th of the available memory for this memory cache.
            final int cacheSize = maxMemory / 8;
            LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(cacheSize);
            for (int i = 0; i < size; i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();
                Bitmap drawingCache = holder.itemView.getDrawingCache();
                if (drawingCache != null) {
                    // Bitmaps are keyed by the item's index as a string, so the second loop can
                    // fetch them back in list order.
                    bitmapCache.put(String.valueOf(i), drawingCache);
                }
                // The height of each item is added to the total whether or not a drawing cache was
                // produced for it.
                height += holder.itemView.getMeasuredHeight();
            }
            if (height == 0) {
                return null;
            }
            bigBitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas bigCanvas = new Canvas(bigBitmap);
            Drawable lBackground = recyclerView.getBackground();
            // The list background is copied only when it is a plain color. With any other kind of
            // background the image stays transparent behind the rows.
            if (lBackground instanceof ColorDrawable) {
                ColorDrawable lColorDrawable = (ColorDrawable) lBackground;
                int lColor = lColorDrawable.getColor();
                bigCanvas.drawColor(lColor);
            }

            for (int i = 0; i < size; i++) {
                Bitmap bitmap = bitmapCache.get(String.valueOf(i));
                // An item without a drawing cache (zero height, or too large to cache) is left out.
                if (bitmap == null) {
                    continue;
                }
                // Each bitmap is drawn directly below the previous one. For example, rows 120 and
                // 80 pixels tall land at y = 0 and y = 120.
                bigCanvas.drawBitmap(bitmap, 0f, iHeight, paint);
                iHeight += bitmap.getHeight();
                // Each item bitmap is recycled right after it is drawn, because only the combined
                // bitmap is returned.
                bitmap.recycle();
            }
        }
        return bigBitmap;
    }

    /**
     * Captures the view at its current laid-out size, so the view must already have a non-zero
     * width and height.
     */
    public Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        //背景颜色白色，不然为透明
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    public final void showExportFormatDialog() {
        // The format dialog is created once and reused, and its listener is replaced on each call.
        if (null == exportFormatDialog) {
            exportFormatDialog = new ExportFormatDialog(this);
        }
        exportFormatDialog.setListener(new ExportFormatDialog.ExportFormatListener() {
            @Override
            public void onWordFormat() {
                // Each format sends the adapter's selected items together with its full data set,
                // along with a format tag ("doc", "txt" or "html"). The presenter decides what
                // gets exported and reports back through onExportFinished.
                mPresenter.exportMessages(user, title, adapter.getSelectedItems(), adapter.getData(), "doc");
            }

            @Override
            public void onTxtFormat() {
                mPresenter.exportMessages(user, title, adapter.getSelectedItems(), adapter.getData(),"txt");
            }

            @Override
            public void onHtmlFormat() {
                mPresenter.exportMessages(user, title, adapter.getSelectedItems(), adapter.getData(),"html");
            }
        });
        exportFormatDialog.show();
    }

    /**
     * 登录弹出框
     */
    public final void showLoginDialog() {
        // Lazily created and reused, like the other dialogs.
        if (loginDialog == null) {
            loginDialog = new LoginDialog(this);
        }
        loginDialog.show();
    }
    /**
     * 恢复成功弹出框
     */
    public final void showRecoverSuccessDialog(String path) {
        if (recoverSuccessDialog == null) {
            recoverSuccessDialog = new RecoverSuccessDialog(this);
        }
        // Shows the given path together with a fixed hint about where the file can be found.
        recoverSuccessDialog.setContent(path);
        recoverSuccessDialog.setHitText("您可以在文件管理器【手机存储/数据中心】目录中查看。");
        recoverSuccessDialog.show();
    }

    public final void showVipDialog() {
        // Created on first use and reused for every later call.
        if (vipDialog == null) {
            vipDialog = new VipDialog(this);
        }
        vipDialog.show();
    }

}
