package unnamed;

/**
 * Reload listener of a loading layout: called when the user taps the load-failure view, so the
 * screen requests its page again.
 */
public interface ListPageLoader {
    void reload();
}
