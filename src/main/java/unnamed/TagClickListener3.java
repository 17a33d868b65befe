/*
 * Reports a tag tap to the filter view's selection listener, if one is set. The listener receives
 * the tag at this row's index.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.view.weddingCar.TypeFilterView;

public class TagClickListener3 implements View.OnClickListener {
    public final TypeFilterView.TagAdapter adapter;
    public final int index;

    public TagClickListener3(TypeFilterView.TagAdapter adapter, int i) {
        this.adapter = adapter;
        this.index = i;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.typeFilterView.onSelectedListener != null) {
            // The index is fixed when the listener is created, but the tag is looked up in
            // currentTags at click time, so it must still be a valid position in the current list.
            this.adapter.typeFilterView.onSelectedListener.onTagSelected(this.adapter.typeFilterView.currentTags.get(this.index));
        }
    }

}
