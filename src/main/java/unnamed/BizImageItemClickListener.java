/*
 * Turns a tap on a share-sheet item into a share call on the business image screen.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.weddingCelebration.WeddingCelBizImageActivity;

public class BizImageItemClickListener implements ShareManager.OnShareItemClickListener
{
    public final WeddingCelBizImageActivity activity;

    public BizImageItemClickListener(WeddingCelBizImageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        // The clicked view's tag names the platform; String.valueOf turns a missing tag into the
        // text "null" rather than throwing.
        final String platform = String.valueOf(view.getTag());
        activity.shareToPlatform(platform);
    }
}
