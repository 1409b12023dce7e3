/*
 * Renders each message as a header line plus its content, with a checkbox that mirrors the bean's
 * selected flag. Selection lives on the beans: a row tap flips the flag and rebinds that row, and
 * getSelectedItems collects the flagged messages in list order.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.messagelist;

import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.WxMessageBean;

/** Message rows; a tap on a row selects or unselects it for export. */
public class WxMessageAdapter extends BaseQuickAdapter<WxMessageBean, BaseViewHolder> {
    /**
     * Shows minutes in the device's time zone; createTime is read as milliseconds since the epoch.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public WxMessageAdapter() {
        super(R.layout.item_wx_message);
        setOnItemClickListener((adapter, view, position) -> {
            getItem(position).setSelected(!getItem(position).isSelected());
            // Rebinds only this row, so its checkbox shows the new state without refreshing the
            // whole list.
            notifyItemChanged(position);
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WxMessageBean item) {
        // Sent messages start with the "me" label. Received ones start with the sender and two
        // spaces, or nothing when the sender is empty; sender "A" gives "A  " and then the time.
        holder.setText(R.id.tv_name, (item.isSend() ? "我  " : item.getSender().isEmpty() ? "" : item.getSender() + "  ") + dateFormat.format(new Date(item.getCreateTime())))
                .setText(R.id.tv_content, item.getContent());
        holder.<CheckBox>getView(R.id.cb_select).setChecked(item.isSelected());
    }

    public List<WxMessageBean> getSelectedItems() {
        List<WxMessageBean> selected = new ArrayList<>();
        for (WxMessageBean message : getData()) {
            if (message.isSelected()) {
                selected.add(message);
            }
        }
        return selected;
    }
}
