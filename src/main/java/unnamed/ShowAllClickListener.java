/*
 * Serves three kinds of filter view with one click listener: each constructor fills exactly one
 * view field and sets the other two to null, so onClick runs only the branch of the view it was
 * built with. On a click, that view's current tags become the full tag list handed to the
 * constructor. The show-all item is hidden and the adapter, if present, redraws. The type and
 * color views then notify their selection listener through onShowAll; the DxlFilterView branch
 * does not.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.view.weddingCar.ColorFilterView;
import com.torvara.android.view.weddingCar.TypeFilterView;
import com.torvara.android.widget.DxlFilterView;

import java.util.List;

/**
 * The "show all" item of a single-row filter: the grid switches from its first row to every tag,
 * the item hides, and the view's listener is told where it has one for this.
 */
public class ShowAllClickListener implements View.OnClickListener {
    public final TypeFilterView typeView;
    public final ColorFilterView colorView;
    public final DxlFilterView filterView;
    public final List<SearchTag> searchTags;

    public ShowAllClickListener(TypeFilterView view, List<SearchTag> searchTags) {
        this.typeView = view;
        this.colorView = null;
        this.filterView = null;
        this.searchTags = searchTags;
    }

    public ShowAllClickListener(ColorFilterView view, List<SearchTag> searchTags) {
        this.typeView = null;
        this.colorView = view;
        this.filterView = null;
        this.searchTags = searchTags;
    }

    public ShowAllClickListener(DxlFilterView view, List<SearchTag> searchTags) {
        this.typeView = null;
        this.colorView = null;
        this.filterView = view;
        this.searchTags = searchTags;
    }

    @Override
    public void onClick(View v) {
        // The branches are exclusive because only one of the three view fields is non-null; if all
        // three were null, the click would do nothing.
        if (typeView != null) {
            // This is a plain reference assignment, so the view now holds the very list object
            // passed to the constructor.
            typeView.currentTags = searchTags;
            typeView.showAllItem.setVisibility(View.GONE);
            // When the adapter is null, only the tag field and the item's visibility change, and
            // no redraw is asked for.
            if (typeView.adapter != null) {
                typeView.adapter.notifyDataSetChanged();
            }
            if (typeView.onSelectedListener != null) {
                typeView.onSelectedListener.onShowAll();
            }
        } else if (colorView != null) {
            colorView.currentTags = searchTags;
            colorView.showAllItem.setVisibility(View.GONE);
            if (colorView.adapter != null) {
                colorView.adapter.notifyDataSetChanged();
            }
            if (colorView.onSelectedListener != null) {
                colorView.onSelectedListener.onShowAll();
            }
        } else if (filterView != null) {
            // This branch has no onShowAll call, unlike the other two.
            filterView.currentTags = searchTags;
            filterView.showAllItem.setVisibility(View.GONE);
            if (filterView.adapter != null) {
                filterView.adapter.notifyDataSetChanged();
            }
        }
    }
}
