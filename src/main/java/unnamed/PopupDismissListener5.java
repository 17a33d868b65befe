/*
 * When the popup closes, clears the selected state of the host's style sort text so it no longer
 * shows as active.
 */
package unnamed;

import android.widget.PopupWindow;

public class PopupDismissListener5 implements PopupWindow.OnDismissListener {
	public final SortBarFragment host;

	public PopupDismissListener5(SortBarFragment host) {
		this.host = host;
	}

	@Override
	public void onDismiss() {
		SortBarFragment.getStyleSortText(host).setSelected(false);
	}
}
