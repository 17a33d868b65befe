/*
 * Share-item click handler that reads the clicked view's tag as a category id and has the detail
 * fragment load the banner for that id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public class ItemTagClickListener implements ShareManager.OnShareItemClickListener {
    public final OverseasWeddingDetailFragment owner;
    
    public ItemTagClickListener(OverseasWeddingDetailFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A null tag becomes the string "null" through String.valueOf.
        String categoryId = String.valueOf(view.getTag());
        OverseasWeddingDetailFragment.loadBannerFor(owner, categoryId);
    }
}
