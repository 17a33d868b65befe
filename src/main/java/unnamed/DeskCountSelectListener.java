package unnamed;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.widget.DxlFilterView;

import java.util.ArrayList;

/**
 * A table-count tag picked in the hotel filter panel. "不限桌数" (no id) clears the pick. The pick
 * takes effect when the panel closes.
 */
public class DeskCountSelectListener implements DxlFilterView.OnTagSelectedListener {
    public final SortBarFragment fragment;

    public DeskCountSelectListener(SortBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTagSelected(SearchTag tag) {
        ArrayList<SearchTag> tags = new ArrayList<SearchTag>();
        tags.add(tag);
        fragment.deskCountSelectedTags = tags;
        boolean noLimit = tag == null || android.text.TextUtils.isEmpty(tag.getUrl());
        fragment.filterParams.setSelectedDeskTags(noLimit ? new ArrayList<SearchTag>() : tags);
        // The list sends the hotel store's districtName as its table count.
        fragment.hotelStore.districtName = noLimit ? "" : tag.getName();
    }

    @Override
    public void onSelectionCleared() {
        fragment.deskCountSelectedTags = new ArrayList<SearchTag>();
        fragment.filterParams.setSelectedDeskTags(new ArrayList<SearchTag>());
        fragment.hotelStore.districtName = "";
    }
}
