package unnamed;

/**
 * Login gate of the favourite button in the celebration business title bar: once signed in the
 * favourite is toggled.
 */
public class FavoriteLoginCallback implements ActionCallback3 {
    public final WeddingDetailTitleListener owner;

    public FavoriteLoginCallback(WeddingDetailTitleListener owner) {
        this.owner = owner;
    }

    @Override
    public void setLoading(boolean wasLoggedIn) {
        owner.activity.toggleFavorite();
    }

    @Override
    public void load() {
    }
}
