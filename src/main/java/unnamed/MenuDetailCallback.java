package unnamed;

import com.torvara.android.view.hotel.WeddingMenuActivity;

/**
 * The favourite star of the wedding menu screen, after the login check: removes the menu from the
 * favourites when it is one, adds it otherwise. Abandoning the login does nothing.
 */
public class MenuDetailCallback implements ActionCallback3 {
    public final WeddingMenuClickListener2 host;

    public MenuDetailCallback(WeddingMenuClickListener2 host) {
        this.host = host;
    }

    @Override
    public void load() {
    }

    @Override
    public void setLoading(boolean loggedIn) {
        if (WeddingMenuActivity.isFavorite(host.activity)) {
            host.activity.removeFavorite();
        } else {
            host.activity.addFavorite();
        }
    }
}
