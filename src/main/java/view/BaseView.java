/*
 * Loading-dialog and toast calls a screen implements for its presenter.
 */
package view;

/** What every screen offers its presenter. */
public interface BaseView {
    void showLoadingDialog();

    void dismissLoadingDialog();

    void showToast(String msg);
}
