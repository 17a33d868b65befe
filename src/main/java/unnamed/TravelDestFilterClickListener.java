/*
 * Reports a tapped destination tag to the filter view's selection listener, using the position
 * fixed when this listener was made.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.view.weddingCar.TravelDestFilterView;

public class TravelDestFilterClickListener implements View.OnClickListener {
    public final TravelDestFilterView.TagAdapter adapter;
    public final int position;

    public TravelDestFilterClickListener(TravelDestFilterView.TagAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The tag cells are inside the filter view, which holds the selection listener.
        TravelDestFilterView owner = null;
        // Walks up the parent chain to the nearest TravelDestFilterView. If none is found, or it
        // has no listener, the click is ignored.
        for (android.view.ViewParent p = view.getParent(); p != null; p = p.getParent()) {
            if (p instanceof TravelDestFilterView) {
                owner = (TravelDestFilterView) p;
                break;
            }
        }
        if (owner != null && owner.onSelectedListener != null) {
            // The tag is read from currentTags at click time, not at bind time, so position
            // indexes whatever list the view holds when tapped.
            owner.onSelectedListener.onTagSelected(owner.currentTags.get(position));
        }
    }
}
