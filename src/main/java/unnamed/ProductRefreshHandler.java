package unnamed;

import com.torvara.android.model.discovery.MagzinePage;
import com.torvara.android.model.discovery.Product;
import com.torvara.android.view.discovery.MagzineDetailActivity;

/**
 * "discovery_refresh_product" on the magazine screen: a product was (un)favourited on its detail
 * page, so the magazine page showing that product takes the new state and count.
 */
public class ProductRefreshHandler implements EventListener {
    public final MagzineDetailActivity activity;

    public ProductRefreshHandler(MagzineDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object data) {
        if (!(data instanceof Product) || activity.magzine == null || activity.magzine.getPages() == null) {
            return;
        }
        Product product = (Product) data;
        boolean changed = false;
        for (MagzinePage page : activity.magzine.getPages()) {
            if (page.getId() != null && page.getId().equals(product.getId())) {
                page.setIsCollect(product.isFav());
                page.setCollectionCount(product.getCollectionCount());
                changed = true;
            }
        }
        if (changed && activity.pagerAdapter != null) {
            activity.pagerAdapter.notifyDataSetChanged();
        }
    }
}
