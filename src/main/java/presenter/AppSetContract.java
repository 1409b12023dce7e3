package presenter;

/** The settings screen's contract. */
public interface AppSetContract {

    /** The settings screen; it needs no more than every screen offers. */
    interface AppSetView extends view.BaseView {
    }
}
