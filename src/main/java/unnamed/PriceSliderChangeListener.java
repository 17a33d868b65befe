package unnamed;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.widget.DxlSliderRangeBar;

import java.util.ArrayList;

/**
 * The price slider of the one-key hotel query: keeps both ends and the price tags between them.
 */
public class PriceSliderChangeListener implements DxlSliderRangeBar.OnRangeChangeListener {
    public final HotelFilterFragment fragment;

    public PriceSliderChangeListener(HotelFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRangeChanged(DxlSliderRangeBar bar, int leftIndex, int rightIndex) {
        fragment.minPrice = leftIndex;
        fragment.maxPrice = rightIndex;
        ArrayList<SearchTag> prices = fragment.cacheManager.getTagMap() == null ? null
                : fragment.cacheManager.getTagMap().get("prices");
        fragment.priceTags = CacheManager.getPriceTagsInRange(leftIndex, rightIndex, prices);
    }
}
