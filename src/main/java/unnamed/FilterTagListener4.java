/*
 * Reacts to tag choices in the sort bar's filter view. The tag URL is stored in the store of the
 * current category and copied into the shared filter params. The business-type filter view is then
 * refreshed with the tag list at the selected index.
 */
package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.widget.DxlFilterView;

public class FilterTagListener4 implements DxlFilterView.OnTagSelectedListener {
    public final SortBarFragment fragment;

    public FilterTagListener4(SortBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionCleared() {
        // The popup may not exist yet, hence the null check before dismissing.
        if (SortBarFragment.getPopupWindow(this.fragment) != null) {
            SortBarFragment.getPopupWindow(this.fragment).dismiss();
        }

    }

    @Override
    public void onTagSelected(SearchTag searchTag) {
        // A category other than the three listed updates no store, but the refresh below still
        // runs.
        if (SortBarFragment.getCategory(this.fragment).equals("hotel")) {
            this.fragment.hotelStore.tagUrl = searchTag.getUrl();
            SortBarFragment.getFilterParams(this.fragment).setTagUrl(this.fragment.hotelStore.tagUrl);
        } else if (SortBarFragment.getCategory(this.fragment).equals("wedding")) {
            this.fragment.weddingStore.tagUrl = searchTag.getUrl();
            SortBarFragment.getFilterParams(this.fragment).setTagUrl(this.fragment.weddingStore.tagUrl);
        } else if (SortBarFragment.getCategory(this.fragment).equals("hunqing")) {
            this.fragment.honeymoonStore.tagUrl = searchTag.getUrl();
            SortBarFragment.getFilterParams(this.fragment).setTagUrl(this.fragment.honeymoonStore.tagUrl);
        }

        // Defaults to the first tag list when no value is selected; a selected value of "2"
        // refreshes the view with the third entry of the business-type tags.
        int index = 0;
        if (!TextUtils.isEmpty(SortBarFragment.getFilterParams(this.fragment).getSelectedValue())) {
            index = NumberUtils.parseInt(SortBarFragment.getFilterParams(this.fragment).getSelectedValue());
        }

        SortBarFragment.getBizTypeFilterView(this.fragment).notifyDataChanged(SortBarFragment.getBizTypeTags(this.fragment).get(index));
    }
}
