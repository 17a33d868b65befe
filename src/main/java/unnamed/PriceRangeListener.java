/*
 * Applies a moved price slider to the sort bar fragment. Both thumb indexes are saved on the
 * fragment. For the hotel, wedding or hunqing category, the index pair is turned into a price
 * range using that category's price list, and the result becomes that store's tags. The indexes
 * then go into the filter parameters.
 */
package unnamed;

import com.torvara.android.widget.DxlSliderRangeBar;

import java.util.ArrayList;

public class PriceRangeListener implements DxlSliderRangeBar.OnRangeChangeListener {
    public final SortBarFragment owner;

    public PriceRangeListener(SortBarFragment owner2) {
        this.owner = owner2;
    }

    @Override
    public void onRangeChanged(DxlSliderRangeBar bar, int leftIndex, int rightIndex) {
        this.owner.primaryIndex = leftIndex;
        this.owner.secondaryIndex = rightIndex;

        // Hotel reads the "prices" entry of its tag map, the other two read "price"; the category
        // must not be null, since equals is called on it.
        if (SortBarFragment.getCategory(owner).equals("hotel")) {
            owner.hotelStore.featureTags = CacheManager.getPriceRange( leftIndex, rightIndex, (ArrayList) SortBarFragment.getHotelTagMap(owner).get("prices"));
        } else if (SortBarFragment.getCategory(owner).equals("wedding")) {
            owner.weddingStore.smartTags = CacheManager.getPriceRange( leftIndex, rightIndex, (ArrayList) SortBarFragment.getWeddingTagMap(owner).get("price"));
        } else if (SortBarFragment.getCategory(owner).equals("hunqing")) {
             owner.honeymoonStore.smartTags = CacheManager.getPriceRange( leftIndex, rightIndex, (ArrayList) SortBarFragment.getHoneymoonTagMap(owner).get("price"));
        }
         // This runs for every category, even one matching none of the branches above, whose store
         // tags then stay as they were.
         SortBarFragment.getFilterParams(owner).setMaxPriceIndex(owner.secondaryIndex);
        SortBarFragment.getFilterParams(owner).setMinPriceIndex(owner.primaryIndex);
    }
}
