/*
 * Share-menu item handler for the travel business image screen: each row's tag names the share
 * target, which is handed as a string to the activity's shareTo.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.travel.TravelBizImageActivity;

public class BizImageShareItemClickListener implements ShareManager.OnShareItemClickListener {

    public final TravelBizImageActivity activity;

    public BizImageShareItemClickListener(TravelBizImageActivity travelbizimageactivity) {
        this.activity = travelbizimageactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> list, View item, int position, long id) {
        // String.valueOf turns a null tag into the text "null" instead of throwing.
        String s = String.valueOf(item.getTag());
        this.activity.shareTo(s);
    }
}
