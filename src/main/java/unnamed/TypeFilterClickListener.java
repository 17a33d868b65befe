/*
 * On click, asks the filter view's selection listener to show all; nothing happens when no
 * listener is set.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.weddingCar.TypeFilterView;

public class TypeFilterClickListener implements View.OnClickListener {

	public final TypeFilterView filterView;

	public TypeFilterClickListener(TypeFilterView filterView) {
		this.filterView = filterView;
	}

	@Override
	public void onClick(View v) {
		if (filterView.onSelectedListener != null) {
			filterView.onSelectedListener.onShowAll();
		}
	}

}
