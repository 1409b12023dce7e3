/*
 * Builds a dialog for choosing an export format. Its HTML, Word and TXT rows each close the dialog
 * and then call the matching method of an optional listener, while the dismiss label only closes
 * it. The dialog is created once in the constructor and reused by every show, which sizes its
 * window to the screen width.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import cn.misatix.data.chatrecoverlib.R;

public class ExportFormatDialog {

    public Context context;
    public int status;
    public View contentView;
    public AlertDialog dialog;
    public ExportFormatListener listener;

    public ExportFormatDialog(Context context) {
        this.context = context;
        initView();
    }
    public void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * Runs once from the constructor. The dialog it stores is the one that dismissDialog, show and
     * every click handler act on.
     */
    public final void initView() {

        contentView = LayoutInflater.from(context).inflate(
                R.layout.pop_export_format, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        contentView.findViewById(R.id.tv_dismiss).setOnClickListener(this::onDismissClick);
        contentView.findViewById(R.id.ll_format_html).setOnClickListener(this::onHtmlClick);
        contentView.findViewById(R.id.ll_format_word).setOnClickListener(this::onWordClick);
        contentView.findViewById(R.id.ll_format_txt).setOnClickListener(this::onTxtClick);

        builder.setView(contentView);
        dialog = builder.create();
    }

    public void setListener(ExportFormatListener listener) {
        this.listener = listener;
    }

    /**
     * Each format handler closes the dialog before notifying, so the listener runs with the dialog
     * already dismissed; with no listener set, a click only closes it.
     */
    private void onTxtClick(View view) {
        dialog.dismiss();
        if (listener!=null){
            listener.onTxtFormat();
        }
    }

    private void onWordClick(View view) {
        dialog.dismiss();
        if (listener!=null){
            listener.onWordFormat();
        }
    }

    private void onHtmlClick(View view) {
        dialog.dismiss();
        if (listener!=null){
            listener.onHtmlFormat();
        }
    }

    private void onDismissClick(View view) {
        dialog.dismiss();
    }



    /**
     * The isShowing check avoids a second show call, but the width is reapplied on every call; on
     * a 1080-pixel-wide screen it becomes 810.
     */
    public void show() {
        if (!dialog.isShowing()){
            dialog.show();
        }
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值

        p.width = (int) (widthPixels * 0.75);    //宽度设置为屏幕宽度的75%
        dialog.getWindow().setAttributes(p);     //设置生效
    }

    public interface ExportFormatListener {
        void onWordFormat();
        void onTxtFormat();
        void onHtmlFormat();
    }

}
