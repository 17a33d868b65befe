package unnamed;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.view.weddingCar.TypeFilterView;

/**
 * A car type picked in the filter popup: it becomes the only filter (brand and colour are
 * cleared), the sort bar shows it and the list is filtered again.
 */
public class TypeSelectListener implements TypeFilterView.OnSelectedListener {
    public final CarBrandFilterAdapter filter;

    public TypeSelectListener(CarBrandFilterAdapter filter) {
        this.filter = filter;
    }

    @Override
    public void onTagSelected(SearchTag tag) {
        filter.selectedType = tag;
        filter.typeFilterView.notifyDataChanged(tag);
        filter.selectedBrand = null;
        filter.selectedColor = null;
        filter.brandSortText.setText("品牌");
        filter.filterSortText.setText(tag == null ? "筛选" : tag.getName());
        filter.trackFilterSelection(2);
    }

    @Override
    public void onShowAll() {
        if (filter.popupWindow != null) {
            filter.popupWindow.dismiss();
        }
    }
}
