package unnamed;

/**
 * "close_sort_bar_filter" is posted when a list screen goes away or switches: an open sort bar
 * popup is closed.
 */
public class CloseFilterListener implements EventListener {
    public final SortBarFragment fragment;

    public CloseFilterListener(SortBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Object data) {
        if (fragment.popupWindow != null && fragment.popupWindow.isShowing()) {
            fragment.popupWindow.dismiss();
        }
    }
}
