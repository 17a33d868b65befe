package unnamed;

/**
 * Callback a PresenterView attaches with an item.
 */
public interface DispatchCallback {
}
