package unnamed;

import android.view.View;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.view.weddingCar.ColorFilterView;

/**
 * Passes the tag at the fixed position to the filter's selection listener, if one is set.
 */
public class SearchTagClickListener2 implements View.OnClickListener {
	public final ColorFilterView.TagAdapter tagAdapter;
	public final int position;

	public SearchTagClickListener2(ColorFilterView.TagAdapter tagAdapter, int position) {
		this.tagAdapter = tagAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (tagAdapter.this$0.onSelectedListener != null) {
			// The position is fixed when the listener is made, so it must still be within
			// currentTags when clicked.
			tagAdapter.this$0.onSelectedListener.onSelected((SearchTag) tagAdapter.this$0.currentTags.get(position));
		}
	}
}
