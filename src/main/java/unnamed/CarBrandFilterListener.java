/*
 * Handles a color pick from the wedding-car color filter. It stores the chosen tag on the
 * CarBrandFilterAdapter, redraws the filter view, clears the brand and type choices, rewrites both
 * sort labels and tracks the selection. Choosing show-all only dismisses the adapter's popup, and
 * only when one exists.
 */
package unnamed;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.model.weddingCar.WeddingCarFilterTag;
import com.torvara.android.view.weddingCar.ColorFilterView;

public class CarBrandFilterListener implements ColorFilterView.OnTagSelectedListener {
    public final CarBrandFilterAdapter filter;

    public CarBrandFilterListener(CarBrandFilterAdapter carBrandFilterAdapter) {
        this.filter = carBrandFilterAdapter;
    }

    @Override // com.torvara.android.view.weddingCar.ColorFilterView.OnTagSelectedListener
    public void onTagSelected(SearchTag searchTag) {
        this.filter.selectedColor = searchTag;
        this.filter.colorFilterView.notifyDataChanged(searchTag);
        // Brand and type are cleared so that only the color choice stays active, and the brand
        // label goes back to its default text.
        this.filter.selectedBrand = null;
        this.filter.selectedType = null;
        this.filter.brandSortText.setText("品牌");
        this.filter.filterSortText.setText(this.filter.selectedColor.getName());
        this.filter.trackFilterSelection(3);
    }

    @Override // com.torvara.android.view.weddingCar.ColorFilterView.OnTagSelectedListener
    public void onShowAll() {
        if (this.filter.popupWindow != null) {
            this.filter.popupWindow.dismiss();
        }
    }
}
