/*
 * Handles a tap on a type tag in the hotel filter window. It logs an analytics event chosen by the
 * owner's pageSize (10 or 1; any other value logs nothing), then updates the owner's typeTags and
 * selectedTypes lists as single-choice toggles.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.widget.DxlChooseFilterWindow;

import java.util.ArrayList;

public class FilterItemClickListener2 implements DxlChooseFilterWindow.OnFilterItemClickListener {
    public final HotelFilterFragment owner;
    public final ArrayList tags;

    public FilterItemClickListener2(HotelFilterFragment owner, ArrayList tags) {
        this.owner = owner;
        this.tags = tags;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,View v,int position,long id)
    {

        int pageSize = owner.pageSize;
        if(pageSize == 10){
            AnalyticsHelper.logEvent(
                    HotelFilterFragment.getHostActivity(owner),
                    "酒店筛选",// 事件Id
                    "HotelFilter_Type", // 事件
                    "类型");
        }else if(pageSize == 1){
            AnalyticsHelper.logEvent(
                    HotelFilterFragment.getHostContext(owner),
                    "酒店筛选",// 事件Id
                    "WeddingHelper_Type", // 事件
                    "类型");
        }

        SearchTag tag = (SearchTag)tags.get(position);

        // Tapping 不限 (no limit) empties typeTags, tapping the selected tag deselects it, and any
        // other tag replaces the selection, so typeTags holds at most one tag.
        if ("不限".equals(tag.getName())) {
            owner.typeTags.clear();
        } else {
            if (owner.typeTags.contains(tag)) {
                owner.typeTags.remove(tag);
            } else {
                owner.typeTags.clear();
                owner.typeTags.add(tag);
            }
        }

        // Unlike typeTags, selectedTypes ends up holding the 不限 tag itself: it is cleared here,
        // then the toggle below finds the tag absent and adds it.
        if ("不限".equals(tag.getName())) {
            owner.selectedTypes.clear();
        }

        if (owner.selectedTypes.contains(tag)) {
            owner.selectedTypes.remove(tag);
        } else {
            owner.selectedTypes.clear();
            owner.selectedTypes.add(tag);
        }
    }
}
