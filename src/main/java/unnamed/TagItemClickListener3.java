/*
 * Share-item click handler that reads the clicked view's tag as a string and passes it to the
 * series detail fragment's share method.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public class TagItemClickListener3 implements ShareManager.OnShareItemClickListener {
	public final WeddingSeriesDetailFragment weddingSeriesDetailFragment;

	public TagItemClickListener3(WeddingSeriesDetailFragment weddingSeriesDetailFragment) {
		this.weddingSeriesDetailFragment = weddingSeriesDetailFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A null tag becomes the string "null".
		String modelName = String.valueOf(view.getTag());
		weddingSeriesDetailFragment.share(modelName);
	}

}
