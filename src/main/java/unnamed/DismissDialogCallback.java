/*
 * On any event, dismisses the adapter's popup window, but only when the adapter is visible and the
 * popup exists and is showing.
 */
package unnamed;

public class DismissDialogCallback implements EventListener {
    public final CarBrandFilterAdapter adapter;

    public DismissDialogCallback(CarBrandFilterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onEvent(Object data) {
        if (this.adapter.isVisible() && this.adapter.popupWindow != null && this.adapter.popupWindow.isShowing()) {
            this.adapter.popupWindow.dismiss();
        }
    }

}
