/*
 * Lists APK files for selection. Each row shows an APK icon, the file size, last-modified time and
 * name, plus a checkbox bound to the bean's selected flag. Checkbox changes write back into the
 * bean and report the bean and row position to the optional OnFileSelectListener. getSelectedFiles
 * and getSelectedItems rescan the adapter's current data, so they reflect every checkbox change
 * made through convert.
 */
package cn.misatix.data.clearbaselibary.ui.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.misatix.data.http.core.bean.other.FileSelectBean;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zhilianda.clearbaselibary.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dateutil.DateUtil;

import filelistener.OnFileSelectListener;

/**
 * 安装包删除适配器
 */
public class ApkDelAdapter extends BaseQuickAdapter<FileSelectBean, BaseViewHolder> {
    public OnFileSelectListener listener;

    /**
     * Holds whatever list setFiles last received, which may be null.
     */
    public List<FileSelectBean> files = new ArrayList<>();

    public ApkDelAdapter() {
        super(R.layout.item_file_select_del);
    }

    public void setFiles(List<FileSelectBean> files) {
        this.files = files;
        // The old size is read before setNewData replaces the data, so the branches below compare
        // old against new. Example: 3 rows becoming 5 gives notifyItemRangeChanged(3, 2); 5
        // becoming 3 gives a full refresh; equal non-zero sizes add no extra notify.
        int preItemCount = getData().size();
        setNewData(files);
        // A null list has already been handed to setNewData; only the size-based notifies are
        // skipped.
        if (this.files == null) {
            return;
        }
        int newItemCount = this.files.size();
        if (preItemCount == 0) {
            notifyDataSetChanged();
        } else if (preItemCount < newItemCount) {
            notifyItemRangeChanged(preItemCount, newItemCount - preItemCount);
        } else if (preItemCount > newItemCount) {
            notifyDataSetChanged();
        }
    }

    public void setListener(OnFileSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, FileSelectBean fileBean) {
        ImageView iconIV = baseViewHolder.getView(R.id.iv_fileIcon);
        iconIV.setImageResource(R.mipmap.ic_apk);

        TextView tv_file_info1 = baseViewHolder.getView(R.id.tv_file_info1);
        // File.length returns 0 for a missing file, so such a row shows a zero size rather than
        // failing.
        tv_file_info1.setText(ConvertUtils.byte2FitMemorySize(fileBean.getFile().length(), 1));
        baseViewHolder.setText(R.id.tv_file_time, DateUtil.formatTime(fileBean.getFile().lastModified()));
        baseViewHolder.setText(R.id.tv_file_name, fileBean.getFile().getName());

        CheckBox checkBox = baseViewHolder.getView(R.id.ck_select);
        // The old listener is removed before setChecked so binding a recycled row does not fire
        // the previous bean's callback and change its selection.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(fileBean.isSelected());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                fileBean.setSelected(isChecked);
                if (listener != null) {
                    // getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the holder is
                    // no longer bound, and the listener receives that value as is.
                    listener.onItemChecked(fileBean, baseViewHolder.getAdapterPosition());
                }
            }
        });

    }

    /**
     * Keeps adapter data order and returns an empty list when nothing is selected.
     */
    public List<File> getSelectedFiles() {
        List<File> result = new ArrayList<>();
        List<FileSelectBean> data = getData();
        for (FileSelectBean fileSelectBean : data) {
            if (fileSelectBean.isSelected()) {
                result.add(fileSelectBean.getFile());
            }
        }
        return result;
    }

    public List<FileSelectBean> getSelectedItems() {
        List<FileSelectBean> result = new ArrayList<>();
        List<FileSelectBean> data = getData();
        for (FileSelectBean item : data) {
            if (item.isSelected()) {
                result.add(item);
            }
        }
        return result;
    }
}
