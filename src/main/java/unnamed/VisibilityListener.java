package unnamed;

/**
 * Listener for visibility changes.
 */

public interface VisibilityListener {
    /**
     * Notifies the listener of a visibility change.
     *
     * @param isShowing true if now showing, false otherwise
     * @param forced whether the change was forced
     */
    void onStateChanged(boolean isShowing, boolean forced);
}
