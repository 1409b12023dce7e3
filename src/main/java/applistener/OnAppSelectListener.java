package applistener;

/** Listener type the app list holds; the list calls none of its members. */
public interface OnAppSelectListener {
}
