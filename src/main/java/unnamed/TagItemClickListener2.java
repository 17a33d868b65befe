/*
 * Share item click handler that reads the clicked view's tag as a string and passes it to the
 * activity's loadCoverImage.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public class TagItemClickListener2 implements ShareManager.OnShareItemClickListener {
	public final WorksShareLoginCallback holder;

	public TagItemClickListener2(WorksShareLoginCallback holder2) {
		holder = holder2;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A view without a tag gives the string "null".
		String path = String.valueOf(view.getTag());
		holder.activity.loadCoverImage(path);
	}
}
