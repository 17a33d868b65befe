/*
 * Loads a cover in HoneymoonDetailFragment for the tapped share item, keyed by the item view's
 * tag.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public class TagSelectListener implements ShareManager.OnShareItemClickListener {
    public final HoneymoonDetailFragment owner;

    public TagSelectListener(final HoneymoonDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // String.valueOf turns a null tag into the string "null" instead of failing.
        final String tag = String.valueOf(view.getTag());
        owner.loadCover(tag);
    }
}
