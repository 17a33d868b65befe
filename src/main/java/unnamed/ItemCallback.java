package unnamed;

/**
 * Paging callback of a PullToNextLayout: showPage when a work is shown, onLoaded when the
 * adapter has been set, refreshPages when the last work is reached (so more can be loaded).
 */
public interface ItemCallback {
    void showPage(int pos);

    void onLoaded();

    void refreshPages();
}
