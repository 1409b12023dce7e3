/*
 * Binds each price plan to a row of item_yzm_vip_combo and styles the row by its selected flag.
 * convert sets the name and current price, lets convertOldPrice fill the old-price slot, sets the
 * marketing badge, and finally calls updateSelectState to recolor the row. Both old-price steps
 * test goods_price_detail, which gives three results: detail text in red with no strike, a
 * struck-through list price in the row's text color, or an empty slot.
 */
package cn.tortavan.picture.scanner.master.uizxh.myzxh.adapterzxh;

import android.graphics.Color;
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

public class ComboVIPYzmAdapter extends BaseQuickAdapter<GoodListBean.GoodsPriceArrayBean, BaseViewHolder> {
    public ComboVIPYzmAdapter(@Nullable List<GoodListBean.GoodsPriceArrayBean> data) {
        super(R.layout.item_yzm_vip_combo, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, GoodListBean.GoodsPriceArrayBean goodsPriceArray) {
        baseViewHolder.setText(R.id.tv_combo, goodsPriceArray.getGoods_name());
        baseViewHolder.setText(R.id.tv_price, goodsPriceArray.getGoods_true_price());
        //划线价
        convertOldPrice(goodsPriceArray, baseViewHolder);
        // A null or empty label hides the whole badge container; otherwise the badge is shown with
        // the label as its text.
        if (TextUtils.isEmpty(goodsPriceArray.getGoods_marketing_label())) {
            baseViewHolder.getView(R.id.ll_container_hot).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.ll_container_hot).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_hot_title, goodsPriceArray.getGoods_marketing_label());
        }
        // This must run on every bind, because a recycled row keeps the background, check mark and
        // text colors of whatever item it showed before.
        updateSelectState(goodsPriceArray, baseViewHolder);
    }

    /**
     * 根据选中状态设置背景、选中标记和文字颜色
     */
    public final void updateSelectState(GoodListBean.GoodsPriceArrayBean goodsPriceArray, BaseViewHolder holder) {
        if (goodsPriceArray.isSelec()) {
            holder.getView(R.id.ll_container).setBackgroundResource(R.mipmap.combo_item_bg);
            holder.getView(R.id.iv_selec).setVisibility(View.VISIBLE);
            holder.setTextColor(R.id.tv_combo, getContext().getResources().getColor(R.color.white));
            holder.setTextColor(R.id.tv_price, getContext().getResources().getColor(R.color.white));
            holder.setTextColor(R.id.tv_rmb_str, getContext().getResources().getColor(R.color.white));
            holder.setTextColor(R.id.tv_old_price, getContext().getResources().getColor(R.color.white));
            // The color written to tv_old_price on the line above is replaced here. A price detail
            // is shown in red whether or not the row is selected.
            if (!TextUtils.isEmpty(goodsPriceArray.getGoods_price_detail())) {
                holder.setTextColor(R.id.tv_old_price, Color.parseColor("#ff0000"));
            } else {
                holder.setTextColor(R.id.tv_old_price, getContext().getResources().getColor(R.color.white));
            }
        } else {
            holder.getView(R.id.ll_container).setBackgroundResource(R.mipmap.combo_item_bg2);
            holder.getView(R.id.iv_selec).setVisibility(View.GONE);
            holder.setTextColor(R.id.tv_combo, getContext().getResources().getColor(R.color.combo_text));
            holder.setTextColor(R.id.tv_price, getContext().getResources().getColor(R.color.combo_text));
            holder.setTextColor(R.id.tv_rmb_str, getContext().getResources().getColor(R.color.combo_text));
            if (!TextUtils.isEmpty(goodsPriceArray.getGoods_price_detail())) {
                holder.setTextColor(R.id.tv_old_price, Color.parseColor("#ff0000"));
            } else {
                holder.setTextColor(R.id.tv_old_price, getContext().getResources().getColor(R.color.combo_text));
            }
        }
    }

    public final void convertOldPrice(GoodListBean.GoodsPriceArrayBean goodsPriceArray, BaseViewHolder holder) {
        TextView tvOldPrice = holder.getView(R.id.tv_old_price);
        //有原价描述，就不用展示原价，只显示原价描述
        if (!TextUtils.isEmpty(goodsPriceArray.getGoods_price_detail())) {
            tvOldPrice.setText(goodsPriceArray.getGoods_price_detail());
            // Detail text takes priority over the list price. Clearing the paint flags removes any
            // strike-through a recycled row carried over from an item that showed a list price.
            tvOldPrice.getPaint().setFlags(0);
        } else if (!TextUtils.isEmpty(goodsPriceArray.getGoods_price())) {
            // Example: an empty detail and a goods_price of "98" show "98" struck through, drawn
            // white when the row is selected and in combo_text otherwise.
            tvOldPrice.setText(goodsPriceArray.getGoods_price());
            //设置划线
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            //设置抗锯齿
            tvOldPrice.getPaint().setAntiAlias(true);
        } else {
            // With neither value, the slot is emptied so a recycled row does not keep an earlier
            // item's price. Its paint flags are left as they were.
            tvOldPrice.setText("");
        }
    }
}
