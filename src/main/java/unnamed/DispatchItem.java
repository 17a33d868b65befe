package unnamed;

/**
 * An item a PresenterView attaches.
 */
public class DispatchItem {
}
