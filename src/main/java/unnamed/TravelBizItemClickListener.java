/*
 * Starts loading the share image in TravelBizDetailActivity for the share target the user tapped.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.travel.TravelBizDetailActivity;

/**
 * Passes the tag of the clicked share item to the activity.
 */
public class TravelBizItemClickListener implements ShareManager.OnShareItemClickListener {

    public final TravelBizDetailActivity activity;

    public TravelBizItemClickListener(TravelBizDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The platform type is the tapped view's tag as a string; a view with no tag yields
        // "null", because String.valueOf prints null that way.
        String platType = String.valueOf(view.getTag());
        this.activity.loadShareImage(platType);
    }

}
