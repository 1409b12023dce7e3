/*
 * Callback that a pager calls with the tapped view and its page index.
 */
package common;

import android.view.View;

/** Told which page of a pager was tapped. */
public interface OnPageItemClickListener {
    void onPageItemClick(View view, int position);
}
