package presenter;

import base.BasePresenter;
import view.BaseView;

/** Presenter of the cleanup menus; the menus open their screens themselves, so it adds nothing to the base. */
public class ItemsPresenter<V extends BaseView> extends BasePresenter<V> {
}
