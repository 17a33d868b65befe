package unnamed;

/**
 * This interface represents a state change listener.
 */
public interface StateChangeListener {
    /**
     * Called with both the previous and the new state so listeners can react to specific
     * transitions.
     */
    void onStateChanged(final DataModel dataModel, final RefreshState lastState, final RefreshState newState);
}
