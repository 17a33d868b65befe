/*
 * On click, calls onShowAll on the filter view's onSelectedListener; when no listener is set, the
 * click does nothing.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.weddingCar.TravelDestFilterView;

public class FilterClickListener implements View.OnClickListener {

	public final TravelDestFilterView view;
	@Override
	public void onClick(final View v) {
		if (view.onSelectedListener != null) {
			view.onSelectedListener.onShowAll();
		}
	}
	public FilterClickListener(TravelDestFilterView view) {
		this.view = view;
	}
}
