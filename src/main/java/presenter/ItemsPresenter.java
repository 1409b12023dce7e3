package presenter;

import base.BasePresenter;
import view.AbstractMessage;

/** Presenter of the cleanup menus; the menus open their screens themselves, so it adds nothing to the base. */
public class ItemsPresenter<V extends AbstractMessage> extends BasePresenter<V> {
}
