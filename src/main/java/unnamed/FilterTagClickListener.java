/*
 * Reacts to a position clicked in the filter window by writing the matching SearchTag into a
 * HotelFilterFragment's regionTags and selectedRegions lists, and logs an analytics event first.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.widget.DxlChooseFilterWindow;

import java.util.ArrayList;

// Handles a click on an area tag in the filter window and updates the host's selected tags.
public class FilterTagClickListener implements DxlChooseFilterWindow.OnFilterItemClickListener {

    public final HotelFilterFragment host;
    public final ArrayList tags;

    public FilterTagClickListener(HotelFilterFragment hotelFilter, ArrayList list) {
        this.host = hotelFilter;
        this.tags = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int postion, long l) {
        // Both lists are emptied before the checks below, so after each click they hold at most
        // the clicked tag and the contains checks find nothing.
        this.host.regionTags.clear();
        this.host.selectedRegions.clear();
        // pageSize picks the analytics event: 10 logs HotelFilter_Area, 1 logs WeddingHelper_Area,
        // and any other value logs nothing.
        int pageSize = this.host.pageSize;
        if (pageSize == 10) {
            AnalyticsHelper.logEvent(HotelFilterFragment.getHostActivity(this.host), "酒店筛选", "HotelFilter_Area", "区域");
        } else if (pageSize == 1) {
            AnalyticsHelper.logEvent(HotelFilterFragment.getHostActivity(this.host), "酒店筛选", "WeddingHelper_Area", "区域");
        }
        // tags is a raw ArrayList, so the element at the clicked position is cast to SearchTag,
        // and a position outside the list throws.
        SearchTag item = (SearchTag) this.tags.get(postion);
        Logger2.log(postion + "==============" + item.getName());
        // Clicking the 不限 tag leaves regionTags empty, but the step below still adds that tag to
        // selectedRegions.
        if ("不限".equals(item.getName())) {
            this.host.regionTags.clear();
            this.host.selectedRegions.clear();
        } else if (this.host.regionTags.contains(item)) {
            this.host.regionTags.remove(item);
        } else {
            this.host.regionTags.add(item);
        }
        if (this.host.selectedRegions.contains(item)) {
            this.host.selectedRegions.remove(item);
        } else {
            this.host.selectedRegions.add(item);
        }
        // defaultRegion is kept only while it is the sole selected region, and it is dropped once
        // any other region sits beside it.
        if (this.host.selectedRegions.contains(this.host.defaultRegion) && this.host.selectedRegions.size() > 1) {
            this.host.selectedRegions.remove(this.host.defaultRegion);
        }
    }
}
