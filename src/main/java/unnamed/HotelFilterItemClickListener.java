/*
 * Reacts to a pick in the hotel filter popup. It logs an analytics event chosen by the fragment's
 * pageSize, stores the picked tag's URL in deskUrl, and updates the fragment's serviceTags and
 * selectedDesks with the same tag.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.widget.DxlChooseFilterWindow;

import java.util.ArrayList;

public class HotelFilterItemClickListener implements DxlChooseFilterWindow.OnFilterItemClickListener {
    public final HotelFilterFragment owner;
    /**
     * Raw list whose elements are cast to SearchTag on each click, so any other element type
     * throws ClassCastException.
     */
    public final ArrayList list;

    public HotelFilterItemClickListener(final HotelFilterFragment owner, final ArrayList list){
        this.owner = owner;
        this.list = list;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // A pageSize of 10 logs HotelFilter_Desk and 1 logs WeddingHelper_Desk; any other value
        // logs nothing.
        if (owner.pageSize == 10) {
            AnalyticsHelper.logEvent(HotelFilterFragment.getHostActivity(owner), "酒店筛选", "HotelFilter_Desk", "桌数");
        } else if (owner.pageSize == 1) {
            AnalyticsHelper.logEvent(HotelFilterFragment.getHostActivity(owner), "酒店筛选", "WeddingHelper_Desk", "价格");
        }
        owner.deskUrl = ((SearchTag) list.get(position)).getUrl();
        final SearchTag tag = (SearchTag) list.get(position);
        // The tag "不限" empties serviceTags. Any other tag toggles: clicking a tag already present
        // removes it, and clicking a new one replaces the whole set with that tag alone.
        if ("不限".equals(tag.getName())) {
            owner.serviceTags.clear();
        } else {
            if (owner.serviceTags.contains(tag)) {
                owner.serviceTags.remove(tag);
            } else {
                owner.serviceTags.clear();
                owner.serviceTags.add(tag);
            }

        }
        // After "不限桌数" clears the set, the contains check below is false, so that tag becomes the
        // only entry. For example, [A] becomes [] when A is clicked and [B] when B is clicked.
        if ("不限桌数".equals(tag.getName())) {
            owner.selectedDesks.clear();
        }
        if (owner.selectedDesks.contains(tag)) {
            owner.selectedDesks.remove(tag);
        } else {
            owner.selectedDesks.clear();
            owner.selectedDesks.add(tag);
        }

    }
}
