/*
 * On a share-item click, hands the clicked view's tag, as a string, to the activity's
 * loadShareImage. A view with no tag gives the text "null", because String.valueOf turns a null
 * object into that word.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;

public class CelebrationItemClickListener implements ShareManager.OnShareItemClickListener {
    public final WeddingCelebrationDetailActivity activity;

    public CelebrationItemClickListener(WeddingCelebrationDetailActivity weddingCelebrationDetailActivity) {
        this.activity = weddingCelebrationDetailActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.loadShareImage(String.valueOf(view.getTag()));
    }
}
