/*
 * Fills each row of item_yzm_vip_privilege from one privilege description entry: the title text,
 * an icon that Glide loads from the entry's URL into iv_icon, and an optional mark label.
 * BaseQuickAdapter calls convert once for each bound row, passing that row's entry.
 */
package cn.tortavan.picture.scanner.master.uizxh.myzxh.adapterzxh;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.tortavan.picture.scanner.master.R;
import cn.misatix.data.http.core.bean.my.GoodListBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ComboDesYzmAdapter extends BaseQuickAdapter<GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean,BaseViewHolder> {
    public ComboDesYzmAdapter(@Nullable List<GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean> data) {
        super(R.layout.item_yzm_vip_privilege,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean describeArrayBean) {
        baseViewHolder.setText(R.id.tv_name, describeArrayBean.getTitle());
        ImageView imageView = baseViewHolder.getView(R.id.iv_icon);
        Glide.with(getContext()).load(describeArrayBean.getIcon_url()).into(imageView);

        // Rows are recycled, so both branches set tv_exclusive's visibility. A null or empty mark
        // hides the label instead of leaving an earlier entry's text on screen.
        if (!TextUtils.isEmpty(describeArrayBean.getText_mark())) {
            baseViewHolder.getView(R.id.tv_exclusive).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_exclusive, describeArrayBean.getText_mark());
        } else {
            baseViewHolder.getView(R.id.tv_exclusive).setVisibility(View.GONE);
        }
    }
}
