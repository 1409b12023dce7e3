/*
 * Shows cache entries as rows with a Glide-loaded image from the entry's path, its name and its
 * size formatted by the platform's Formatter, with the clean marker hidden.
 */
package cn.misatix.data.clearbaselibary.ui.adapter;

import android.text.format.Formatter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zhilianda.clearbaselibary.R;

import androidx.annotation.NonNull;

import cache.CacheItemBean;

public class CacheListAdapter extends BaseQuickAdapter<CacheItemBean, BaseViewHolder> {
    public CacheListAdapter() {
        super(R.layout.item_list_view);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CacheItemBean item) {
        ImageView icon = helper.getView(R.id.icon);
        // Glide is bound to the row view, so a load in progress follows that view's lifecycle.
        Glide.with(helper.itemView).load(item.getPath()).into(icon);//加载图片
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.memory, Formatter.formatFileSize(getContext(), item.getSize()));
        // The is_clean marker is hidden on every bound row.
        helper.setVisible(R.id.is_clean, false);
    }
}
