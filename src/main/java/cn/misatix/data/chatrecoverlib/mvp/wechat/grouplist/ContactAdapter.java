/*
 * Binds contacts to rows and keeps each row's checkbox in step with the contact's selected flag,
 * which lives on the bean itself. setEditMode shows or hides the boxes. Ticking a box writes the
 * flag and reports the row to the optional listener. getSelectedContacts collects the ticked
 * beans.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.ContactBean;

/** Contact rows; in edit mode each row shows a checkbox that selects it. */
public class ContactAdapter extends BaseQuickAdapter<ContactBean, BaseViewHolder> {
    /**
     * Read on every bind; setEditMode rebinds all rows, so the boxes appear or vanish together.
     */
    private boolean editMode;
    private OnSelectionChangedListener onSelectionChangedListener;

    public ContactAdapter() {
        super(R.layout.item_contact);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ContactBean item) {
        holder.setText(R.id.tv_name, item.getNickname()).setText(R.id.tv_remark, item.getConRemark());
        CheckBox checkBox = holder.getView(R.id.cb_select);
        checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Drops the old listener first: a recycled holder still carries the listener of the
        // contact it showed before, and setChecked would otherwise flip that other contact's flag.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSelected());
        checkBox.setOnCheckedChangeListener((button, checked) -> {
            item.setSelected(checked);
            if (onSelectionChangedListener != null) {
                // The position can be RecyclerView.NO_POSITION (-1) while the row is being laid
                // out again, so a listener has to allow for it.
                onSelectionChangedListener.onSelectionChanged(holder.getAdapterPosition());
            }
        });
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Walks the current data in list order and returns a new list, empty when nothing is ticked.
     * Leaving edit mode does not clear the flags, so earlier ticks still count.
     */
    public List<ContactBean> getSelectedContacts() {
        List<ContactBean> selected = new ArrayList<>();
        for (ContactBean contact : getData()) {
            if (contact.isSelected()) {
                selected.add(contact);
            }
        }
        return selected;
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        onSelectionChangedListener = listener;
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged(int position);
    }
}
