/*
 * Handles a tag picked in the sort bar's filter popup by comparing the fragment's current category
 * (hotel, wedding or hunqing) with the tag's type. A matching type applies the tag within the
 * current list: the popup closes, the filter selection moves to the tapped position, and the tag
 * goes into that category's store. A different type resets other stores, carries the keyword over,
 * and posts the new type on change_sort_fragment. Each handled case also calls the fragment's
 * dismiss listener.
 */
package unnamed;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.widget.RelationFilterView;

import java.util.ArrayList;

public class SearchTagListener implements RelationFilterView.RelationSelectListener {
    public final SortBarFragment fragment;

    public SearchTagListener(SortBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelect(Object obj, int position) {
        // The cast requires the filter view to deliver SearchTag items; any other object throws
        // ClassCastException.
        SearchTag tag = (SearchTag) obj;
        // Stores hold tag lists, so the tag is wrapped in a one-element list, which the branches
        // assign.
        ArrayList<SearchTag> list = new ArrayList<SearchTag>();
        list.add(tag);
        // A category or tag type that matches nothing below falls through with no effect and
        // leaves the popup open.
        if (SortBarFragment.getCategory(fragment).equals("hotel")) {
            if (tag.getType().equals("hotel")) {
                SortBarFragment.getPopupWindow(fragment).dismiss();
                SortBarFragment.getStyleSortText(fragment).setText(tag.getName());
                // The 全部类型 tag clears the existing price tags instead of being stored itself.
                if (tag.getName().equals("全部类型")) {
                    this.fragment.hotelStore.priceTags.clear();
                } else {
                    this.fragment.hotelStore.priceTags = list;
                }
                SortBarFragment.getFilterParams(fragment).select(position);
                SortBarFragment.getDismissListener(fragment).onDismiss();
                // Only this same-category hotel case reports a filter analytics event, and it
                // passes the updated hotel store.
                SortBarFragment.callTrackFilterEvent(fragment, "HotelList_Filter_item2", "酒店_列表_筛选条件2", this.fragment.hotelStore);
            } else if (tag.getType().equals("wedding")) {
                // Switching from hotel to wedding resets only the filter params, using the
                // clean_wedding_allparams mode, before the new position is selected.
                SortBarFragment.getFilterParams(fragment).reset("clean_wedding_allparams");
                SortBarFragment.getFilterParams(fragment).select(position);
                SortBarFragment.getPopupWindow(fragment).dismiss();
                // The keyword is saved from the store of the category being left: hotelStore here,
                // weddingStore under wedding, honeymoonStore under hunqing.
                fragment.hotelStore.syncKeyword("save_keword");
                this.fragment.weddingStore.typeTags = list;
                SortBarFragment.getDismissListener(fragment).onDismiss();
                EventBus.get("change_sort_fragment").post((Object) "wedding");
            } else if (tag.getType().equals("hunqing")) {
                // Moving to hunqing resets all three stores but not the filter params, unlike the
                // wedding switch above.
                this.fragment.honeymoonStore.reset("clean_wedding_allparams");
                this.fragment.hotelStore.reset("clean_params");
                this.fragment.weddingStore.reset("search");
                SortBarFragment.getFilterParams(fragment).select(position);
                SortBarFragment.getPopupWindow(fragment).dismiss();
                this.fragment.hotelStore.syncKeyword("save_keword");
                this.fragment.honeymoonStore.typeTags = list;
                SortBarFragment.getDismissListener(fragment).onDismiss();
                EventBus.get("change_sort_fragment").post((Object) "hunqing");
            }
        } else if (SortBarFragment.getCategory(fragment).equals("wedding")) {
            // Unlike the hotel case, there is no 全部类型 check and no analytics event; the tag is
            // always stored.
            if (tag.getType().equals("wedding")) {
                SortBarFragment.getPopupWindow(fragment).dismiss();
                SortBarFragment.getStyleSortText(fragment).setText(tag.getName());
                SortBarFragment.getFilterParams(fragment).select(position);
                this.fragment.weddingStore.typeTags = list;
                SortBarFragment.getDismissListener(fragment).onDismiss();
            } else if (tag.getType().equals("hotel")) {
                // Returning to hotel resets the hotel and wedding stores, plus the filter params
                // with clean_price_region; the honeymoon store is left as is.
                this.fragment.hotelStore.reset("clean_params");
                this.fragment.weddingStore.reset("search");
                SortBarFragment.getFilterParams(fragment).reset("clean_price_region");
                SortBarFragment.getFilterParams(fragment).select(position);
                SortBarFragment.getPopupWindow(fragment).dismiss();
                this.fragment.weddingStore.saveKeyword("save_keword");
                SortBarFragment.getDismissListener(fragment).onDismiss();
                EventBus.get("change_sort_fragment").post((Object) "hotel");
                // The price tag is assigned only after the change_sort_fragment post and the
                // dismiss call, so keep this order in mind if handlers of that event read
                // priceTags.
                this.fragment.hotelStore.priceTags = list;
            } else if (tag.getType().equals("hunqing")) {
                this.fragment.honeymoonStore.reset("clean_wedding_allparams");
                this.fragment.hotelStore.reset("clean_params");
                this.fragment.weddingStore.reset("search");
                SortBarFragment.getFilterParams(fragment).select(position);
                SortBarFragment.getPopupWindow(fragment).dismiss();
                this.fragment.weddingStore.saveKeyword("save_keword");
                this.fragment.honeymoonStore.typeTags = list;
                SortBarFragment.getDismissListener(fragment).onDismiss();
                EventBus.get("change_sort_fragment").post((Object) "hunqing");
            }
        } else if (SortBarFragment.getCategory(fragment).equals("hunqing")) {
            if (tag.getType().equals("hunqing")) {
                SortBarFragment.getPopupWindow(fragment).dismiss();
                SortBarFragment.getStyleSortText(fragment).setText(tag.getName());
                SortBarFragment.getFilterParams(fragment).select(position);
                this.fragment.honeymoonStore.typeTags = list;
                SortBarFragment.getDismissListener(fragment).onDismiss();
            } else if (tag.getType().equals("hotel")) {
                this.fragment.hotelStore.reset("clean_params");
                this.fragment.weddingStore.reset("search");
                SortBarFragment.getFilterParams(fragment).reset("clean_price_region");
                SortBarFragment.getFilterParams(fragment).select(position);
                SortBarFragment.getPopupWindow(fragment).dismiss();
                this.fragment.honeymoonStore.syncKeyword("save_keword");
                SortBarFragment.getDismissListener(fragment).onDismiss();
                EventBus.get("change_sort_fragment").post((Object) "hotel");
                this.fragment.hotelStore.priceTags = list;
            } else if (tag.getType().equals("wedding")) {
                // Unlike the hotel-to-wedding switch, this also resets the hotel and wedding
                // stores, so the wedding type tag lands in a freshly reset store.
                this.fragment.hotelStore.reset("clean_params");
                this.fragment.weddingStore.reset("search");
                SortBarFragment.getFilterParams(fragment).reset("clean_wedding_allparams");
                SortBarFragment.getFilterParams(fragment).select(position);
                SortBarFragment.getPopupWindow(fragment).dismiss();
                this.fragment.honeymoonStore.syncKeyword("save_keword");
                this.fragment.weddingStore.typeTags = list;
                SortBarFragment.getDismissListener(fragment).onDismiss();
                EventBus.get("change_sort_fragment").post((Object) "wedding");
            }
        }
    }

    @Override
    public void onCoverClick() {
        // Tapping the cover dismisses the popup only when it exists and is showing.
        if (SortBarFragment.getPopupWindow(fragment) != null && SortBarFragment.getPopupWindow(fragment)
                .isShowing()) {
            SortBarFragment.getPopupWindow(fragment).dismiss();
        }
    }
}
