/*
 * Applies a tag picked in a DxlFilterView to the owning SortBarFragment. onTagSelected puts the
 * tag into the fragment's primary or secondary selected list by its numeric id. It then copies the
 * tag URL into the store that matches the fragment's category ("hotel", "wedding" or "hunqing"),
 * choosing the field by words in the tag name, and refreshes the primary filter view.
 * onSelectionCleared only closes the fragment's popup window, and only when one exists.
 */
package unnamed;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.widget.DxlFilterView;

import java.util.ArrayList;

public class FilterTagListener3 implements DxlFilterView.OnTagSelectedListener {
    public final SortBarFragment owner;
    public final ArrayList tags;

    public FilterTagListener3(SortBarFragment owner, ArrayList arrayList) {
        this.owner = owner;
        this.tags = arrayList;
    }

    @Override
    public void onTagSelected(SearchTag searchTag) {
        // Ids above 2 go to the primary list and all others go to the secondary list. Both lists
        // are cleared before the add, so afterwards exactly one list holds only this tag. For
        // example, id "3" leaves primary = [tag] and secondary = [].
        if (NumberUtils.toInt(searchTag.getId()) > 2) {
            SortBarFragment.getPrimarySelectedTags(this.owner).clear();
            SortBarFragment.getSecondarySelectedTags(this.owner).clear();
            SortBarFragment.getPrimarySelectedTags(this.owner).add(0, searchTag);
        } else {
            SortBarFragment.getSecondarySelectedTags(this.owner).clear();
            SortBarFragment.getPrimarySelectedTags(this.owner).clear();
            SortBarFragment.getSecondarySelectedTags(this.owner).add(0, searchTag);
        }
        ArrayList tags = (ArrayList) this.tags.clone();
        tags.clear();
        tags.add(searchTag);
        // For hotel the two fields exclude each other. A name containing "桌数" sets priceRange and
        // blanks sortType, "价格" does the reverse, and "筛选" blanks both. Any other name leaves both
        // fields as they were, but the view is still notified.
        if (SortBarFragment.getCategory(this.owner).equals("hotel")) {
            if (searchTag.getName().contains("桌数")) {
                this.owner.hotelStore.priceRange = searchTag.getUrl();
                this.owner.hotelStore.sortType = "";
            } else if (searchTag.getName().contains("价格")) {
                this.owner.hotelStore.sortType = searchTag.getUrl();
                this.owner.hotelStore.priceRange = "";
            } else if (searchTag.getName().contains("筛选")) {
                this.owner.hotelStore.sortType = "";
                this.owner.hotelStore.priceRange = "";
            }
            SortBarFragment.getPrimaryFilterView(this.owner).notifyDataChanged(searchTag);
        } else if (SortBarFragment.getCategory(this.owner).equals("wedding")) {
            if (searchTag.getName().contains("桌数")) {
                this.owner.weddingStore.smartQuery = searchTag.getUrl();
                this.owner.weddingStore.smartCategory = "";
            } else if (searchTag.getName().contains("价格")) {
                this.owner.weddingStore.smartCategory = searchTag.getUrl();
                this.owner.weddingStore.smartQuery = "";
            } else if (searchTag.getName().contains("智能")) {
                this.owner.weddingStore.smartCategory = "";
                this.owner.weddingStore.smartQuery = "";
            }
            SortBarFragment.getPrimaryFilterView(this.owner).notifyDataChanged(searchTag);
        } else if (SortBarFragment.getCategory(this.owner).equals("hunqing")) {
            // Both branches store the tag URL in filterUrl, so for hunqing the tag name does not
            // change the result.
            if (searchTag.getName().contains("智能")) {
                this.owner.honeymoonStore.filterUrl = searchTag.getUrl();
            } else {
                this.owner.honeymoonStore.filterUrl = searchTag.getUrl();
            }
            SortBarFragment.getPrimaryFilterView(this.owner).notifyDataChanged(searchTag);
        }
        // Runs for every category, including one that matched none of the three and so skipped
        // both the store update and notifyDataChanged.
        SortBarFragment.getPrimaryFilterView(this.owner).requestLayout();
    }

    @Override
    public void onSelectionCleared() {
        if (SortBarFragment.getPopupWindow(this.owner) != null) {
            SortBarFragment.getPopupWindow(this.owner).dismiss();
        }
    }
}
