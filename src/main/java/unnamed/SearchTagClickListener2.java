/*
 * Click handler for one tag cell: finds the nearest enclosing ColorFilterView and reports the tag
 * at this cell's fixed position to that view's selection listener.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.view.weddingCar.ColorFilterView;

public class SearchTagClickListener2 implements View.OnClickListener {
	public final ColorFilterView.TagAdapter tagAdapter;
	public final int position;

	public SearchTagClickListener2(ColorFilterView.TagAdapter tagAdapter, int position) {
		this.tagAdapter = tagAdapter;
		this.position = position;
	}

	@Override
    public void onClick(View v) {
        // The tag cells are inside the filter view, which holds the selection listener.
        ColorFilterView owner = null;
        // Walks up the parent chain and stops at the first ColorFilterView it meets, which is the
        // innermost one.
        for (android.view.ViewParent p = v.getParent(); p != null; p = p.getParent()) {
            if (p instanceof ColorFilterView) {
                owner = (ColorFilterView) p;
                break;
            }
        }
        // With no enclosing filter view or no listener set, the click does nothing.
        if (owner != null && owner.onSelectedListener != null) {
            owner.onSelectedListener.onTagSelected(owner.currentTags.get(position));
        }
	}
}
