package contract;

/** Base of the presenter contracts; V is the screen the presenter drives. */
public interface MvpPresenter<V> {
}
