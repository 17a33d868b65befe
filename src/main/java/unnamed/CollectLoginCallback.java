/*
 * Callback whose setLoading hook flips the favorite state of a magazine page on the server, with
 * the outcome reported to a FavoriteResultCallback bound to this callback and the detail activity.
 */
package unnamed;

import com.torvara.android.model.discovery.MagzinePage;
import com.torvara.android.view.discovery.MagzineDetailActivity;

public class CollectLoginCallback implements ActionCallback3 {
    public final MagzineDetailActivity activity;
    public final MagzinePage page;

    public CollectLoginCallback(MagzineDetailActivity magzineDetailActivity, MagzinePage page) {
        this.activity = magzineDetailActivity;
        this.page = page;
    }

    @Override
    public void load() {
    }

    @Override
    public void setLoading(boolean isLoading) {
        CommentRequest request = new CommentRequest();
        FavoriteResultCallback collectCallback = new FavoriteResultCallback(this, this.activity);
        // The requested state is the inverse of the page's current collect flag, so a collected
        // page is asked to be uncollected.
        request.setFavorite(collectCallback, page.getId(), !page.isCollect());
    }
}
