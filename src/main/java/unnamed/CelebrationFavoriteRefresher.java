package unnamed;

/**
 * Reload of a celebration's favourite state after a login: parent is the detail screen's login
 * listener, and CelebrationFavoriteHandler2 applies the reloaded flag.
 */
public class CelebrationFavoriteRefresher {
    public final WeddingCelebrationDetailCallback2 parent;

    public CelebrationFavoriteRefresher(WeddingCelebrationDetailCallback2 parent) {
        this.parent = parent;
    }
}
