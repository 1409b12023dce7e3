package view;

/** What every screen offers its presenter. */
public interface AbstractMessage {
    void showLoadingDialog();

    void dismissLoadingDialog();

    void showToast(String msg);
}
