/*
 * Binds each price plan to a row of item_vip_combo: name, current price, an old-price slot, an
 * optional marketing badge and a selected style. The old-price text color is chosen inside the
 * old-price branches. Selection only swaps the row's background drawable and the check mark's
 * visibility.
 */
package cn.tortavan.picture.scanner.master.uizxh.myzxh.adapterzxh;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.tortavan.picture.scanner.master.R;
import cn.misatix.data.http.core.bean.my.GoodListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ZxhComboVIPAdapter extends BaseQuickAdapter<GoodListBean.GoodsPriceArrayBean, BaseViewHolder> {
    public ZxhComboVIPAdapter(@Nullable List<GoodListBean.GoodsPriceArrayBean> data) {
        super(R.layout.item_vip_combo, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, GoodListBean.GoodsPriceArrayBean goodsPriceArray) {
        baseViewHolder.setText(R.id.tv_combo, goodsPriceArray.getGoods_name());
        baseViewHolder.setText(R.id.tv_price, goodsPriceArray.getGoods_true_price());
        TextView tvOldPrice = baseViewHolder.getView(R.id.tv_old_price);
        //有原价描述，就不用展示原价，只显示原价描述
        if (!TextUtils.isEmpty(goodsPriceArray.getGoods_price_detail())) {
            tvOldPrice.setText(goodsPriceArray.getGoods_price_detail());
            // A price detail is shown without strike-through, in text_gray_FE6402. Clearing the
            // flags undoes a strike left behind by a recycled row.
            tvOldPrice.getPaint().setFlags(0);
            tvOldPrice.setTextColor(getContext().getResources().getColor(R.color.text_gray_FE6402));
        } else if (!TextUtils.isEmpty(goodsPriceArray.getGoods_price())) {
            tvOldPrice.setText(goodsPriceArray.getGoods_price());
            //设置划线
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            //设置抗锯齿
            tvOldPrice.getPaint().setAntiAlias(true);
            // When only a list price is present, it is struck through and drawn in
            // text_gray_666666.
            tvOldPrice.setTextColor(getContext().getResources().getColor(R.color.text_gray_666666));
        } else {
            // With neither value, the text is emptied. Color and paint flags keep whatever the
            // recycled row had, which does not show on empty text.
            tvOldPrice.setText("");
        }

        if (TextUtils.isEmpty(goodsPriceArray.getGoods_marketing_label())) {
            baseViewHolder.getView(R.id.ll_container_hot).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.ll_container_hot).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_hot_title, goodsPriceArray.getGoods_marketing_label());
        }
        //商品选中状态
        if (goodsPriceArray.isSelec()) {
            // Every bind sets one of the two backgrounds and the check mark's visibility, so a
            // recycled row never shows a stale selection.
            baseViewHolder.getView(R.id.ll_container).setBackground(getContext().getResources().getDrawable(R.drawable.shape_bg_comb_s));
            baseViewHolder.getView(R.id.iv_selec).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.ll_container).setBackground(getContext().getResources().getDrawable(R.drawable.shape_bg_comb_n));
            baseViewHolder.getView(R.id.iv_selec).setVisibility(View.GONE);
        }
    }
}
