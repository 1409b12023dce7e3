/*
 * List adapter that shows each record's content text as a plain TextView; the list is held by
 * reference, so changes to it show once the adapter is notified.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import cn.misatix.data.http.core.bean.other.UserOperationRecordBean;

/** One ticker line per user operation record. */
public class UserOperationRecordAdapter extends BaseAdapter {
    private final List<UserOperationRecordBean> records;

    public UserOperationRecordAdapter(List<UserOperationRecordBean> records) {
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public UserOperationRecordBean getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift when records are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; otherwise a fresh one is built.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        textView.setText(getItem(position).getContent());
        return textView;
    }
}
