/*
 * Shows each usage-count entry as one row of item_my_number_of_use, with its title and its count.
 */
package cn.tortavan.picture.scanner.master.uizxh.myzxh.adapterzxh;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.tortavan.picture.scanner.master.R;
import cn.misatix.data.http.core.bean.my.NumberOfUseBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ZxhNumberOfUseAdapter extends BaseQuickAdapter<NumberOfUseBean,BaseViewHolder> {
    public ZxhNumberOfUseAdapter(@Nullable List<NumberOfUseBean> data) {
        super(R.layout.item_my_number_of_use, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, NumberOfUseBean numberOfUseBean) {
        baseViewHolder.setText(R.id.tv_name, numberOfUseBean.getTilte());
        // The count is joined to the 次 suffix by string concatenation, so a count of 3 displays as
        // 3次.
        baseViewHolder.setText(R.id.tv_num, numberOfUseBean.getNum()+"次");
    }
}
