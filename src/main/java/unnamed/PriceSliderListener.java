package unnamed;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.widget.DxlSliderRangeBarThreeStep;

import java.util.ArrayList;

/**
 * Price slider of FilterPopupWindow: the price tags between the two pins become the price
 * selection reported on confirm.
 */
public class PriceSliderListener implements DxlSliderRangeBarThreeStep.OnRangeChangeListener {
    public final FilterPopupWindow window;

    public PriceSliderListener(FilterPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onRangeChanged(DxlSliderRangeBarThreeStep bar, int leftIndex, int rightIndex) {
        ArrayList<SearchTag> prices = FilterPopupWindow.getPriceTags(window);
        if (prices == null) {
            return;
        }
        FilterPopupWindow.setSelectedPrices(window, FilterPopupWindow.subList(leftIndex, rightIndex, prices));
    }
}
