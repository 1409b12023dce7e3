/*
 * Lists installed apps with icon, name, version and size formatted to two decimals. Taps on each
 * row's uninstall button go to the adapter's child-click listener. convert never reads or writes
 * the selection flag; getSelectedApps only filters the current data by it.
 */
package cn.misatix.data.clearbaselibary.ui.adapter;

import androidx.annotation.NonNull;

import cn.misatix.data.http.core.bean.other.AppInfoBean;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zhilianda.clearbaselibary.R;

import java.util.ArrayList;
import java.util.List;

import applistener.OnAppSelectListener;

/**
 * 应用卸载数据适配器
 */
public class AppDelAdapter extends BaseQuickAdapter<AppInfoBean, BaseViewHolder> {

    public OnAppSelectListener listener;

    public List<AppInfoBean> apps = new ArrayList<>();

    public AppDelAdapter() {
        super(R.layout.item_app_del);
        // Registering this id is what routes uninstall button taps to the child-click listener set
        // on the adapter.
        addChildClickViewIds(R.id.tv_uninstall);
    }

    public void setApps(List<AppInfoBean> apps) {
        this.apps = apps;
        // The old size is read before setList replaces the data. Example: 0 rows becoming 4
        // triggers a full refresh, and 2 becoming 6 notifies rows 2 through 5 as changed.
        int preItemCount = getData().size();
        setList(apps);
        // When the list is null, setList has already run and only the extra notifies are skipped.
        if (this.apps == null) {
            return;
        }
        int newItemCount = this.apps.size();
        if (preItemCount == 0) {
            notifyDataSetChanged();
        } else if (preItemCount < newItemCount) {
            notifyItemRangeChanged(preItemCount, newItemCount - preItemCount);
        } else if (preItemCount > newItemCount) {
            notifyDataSetChanged();
        }
    }

    public void setListener(OnAppSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, AppInfoBean appInfoBean) {
        baseViewHolder.setImageDrawable(R.id.iv_fileIcon, appInfoBean.getIcon());
        baseViewHolder.setText(R.id.tv_file_name, appInfoBean.getName());
        baseViewHolder.setText(R.id.tv_file_info1, "版本：" + appInfoBean.getVersionName());
        baseViewHolder.setText(R.id.tv_file_time, ConvertUtils.byte2FitMemorySize(appInfoBean.getSize(), 2));
    }

    public List<AppInfoBean> getSelectedApps() {
        List<AppInfoBean> result = new ArrayList<>();
        List<AppInfoBean> data = getData();
        for (AppInfoBean item : data) {
            if (item.isSelected()) {
                result.add(item);
            }
        }
        return result;
    }
}
