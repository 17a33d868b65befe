package unnamed;

import android.widget.PopupWindow;

/**
 * The filter panel of the sort bar closed ("确定", a tap outside, or back): the label loses its
 * selected look, the picked indices are kept in the filter cache and the list reloads with them.
 */
public class FilterPopupDismissListener implements PopupWindow.OnDismissListener {
    public final SortBarFragment fragment;

    public FilterPopupDismissListener(SortBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.filterSortText.setSelected(false);
        fragment.filterParams.setSecondaryIndex(fragment.currentHotelIndex);
        fragment.filterParams.setPrimaryIndex(fragment.currentSelectOrderIndex);
        if (fragment.onDismissListener != null) {
            fragment.onDismissListener.onDismiss();
        }
    }
}
