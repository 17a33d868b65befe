package unnamed;

import android.widget.PopupWindow;

/**
 * This class represents the action for the popup window dismiss action.
 */
public class PopupDismissListener4 implements PopupWindow.OnDismissListener {
    public final SortBarFragment host;

    public PopupDismissListener4(SortBarFragment host) {
        this.host = host;
    }

    @Override
    public void onDismiss() {
        // Clears the region sort label's selected state when the popup closes, however it was
        // dismissed.
        SortBarFragment.getRegionSortText(host).setSelected(false);
    }
}
