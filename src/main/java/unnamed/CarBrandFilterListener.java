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
        CarBrandFilterAdapter.setSelectedColor(this.filter, searchTag);
        CarBrandFilterAdapter.getColorFilterView(this.filter).notifyDataChanged(searchTag);
        // The cast picks the CarBrandInfo overload of setSelectedBrand for the null argument.
        CarBrandFilterAdapter.setSelectedBrand(this.filter, (WeddingCarFilterTag.CarBrandInfo) null);
        CarBrandFilterAdapter.setSelectedType(this.filter, null);
        CarBrandFilterAdapter.getBrandSortText(this.filter).setText("品牌");
        CarBrandFilterAdapter.getFilterSortText(this.filter).setText(CarBrandFilterAdapter.getSelectedColor(this.filter).getName());
        CarBrandFilterAdapter.trackSelection(this.filter, 3);
    }

    @Override // com.torvara.android.view.weddingCar.ColorFilterView.OnTagSelectedListener
    public void onShowAll() {
        // Only dismisses the popup when one exists; nothing else is reset.
        if (CarBrandFilterAdapter.getPopupWindow(this.filter) != null) {
            CarBrandFilterAdapter.getPopupWindow(this.filter).dismiss();
        }
    }
}
