/*
 * A single-method interface, so a lambda or method reference can implement it.
 */
package filelistener;

import cn.misatix.data.http.core.bean.other.FileSelectBean;

/** Told when a row's checkbox changes the selection of its file. */
public interface OnFileSelectListener {
    void onItemChecked(FileSelectBean bean, int position);
}
