/*
 * Applies a region tag chosen in a filter popup to SortBarFragment. The popup is dismissed, the
 * tag becomes a one-element region list on the filter parameters and on the current category's
 * store, and the region label shows the tag name. Clearing the selection only dismisses the popup.
 */
package unnamed;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.widget.DxlFilterView;

import java.util.ArrayList;

public class FilterTagListener2 implements DxlFilterView.OnTagSelectedListener {
    public final SortBarFragment owner;

    public FilterTagListener2(SortBarFragment sortBarFragment) {
        this.owner = sortBarFragment;
    }

    @Override
    public void onSelectionCleared() {
        if (owner.getPopupWindow() != null) {
            owner.getPopupWindow().dismiss();
        }
    }

    @Override
    public void onTagSelected(SearchTag filter) {
        owner.getPopupWindow().dismiss();
        ArrayList<SearchTag> tagList = new ArrayList<SearchTag>();
        tagList.add(filter);
        owner.getFilterParams().setRegionTags(tagList);
        // Categories other than hotel, wedding and hunqing update only the filter parameters and
        // the label, without calling the dismiss listener.
        if(owner.getCategory().equals("hotel")){
            // The all-regions tag empties the existing smartTags list in place instead of storing
            // the one-element list.
            if (filter.getName().equals("全部地区")) {
                owner.hotelStore.smartTags.clear();
            } else {
                owner.hotelStore.smartTags = tagList;
            }
            owner.getDismissListener().onDismiss();
            owner.trackFilterEvent("HotelList_Filter_item1", "酒店_列表_筛选条件1", owner.hotelStore);
        }else if(owner.getCategory().equals("wedding")){
            owner.weddingStore.regionTags = tagList;
            owner.getDismissListener().onDismiss();
        }else if(owner.getCategory().equals("hunqing")){
            owner.honeymoonStore.regionTags = tagList;
            owner.getDismissListener().onDismiss();
        }
        owner.getRegionSortText().setText(filter.getName());
    }
}
