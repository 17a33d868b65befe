package unnamed;

/**
 * Hears the items an ObservableListAdapter loads.
 */
public interface ItemLoadListener {
}
