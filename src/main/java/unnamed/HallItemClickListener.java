package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.hotel.HallActivity;
import com.torvara.android.view.hotel.HallDetailActivity;

/**
 * A tap on a row of the hall list opens that hall's detail page. HallDetailActivity reads the
 * row index under the key "postion" (sic) and looks the hall up in the shared hotel.
 */
public class HallItemClickListener implements AdapterView.OnItemClickListener {
    public final HallActivity activity;

    public HallItemClickListener(HallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header views shift the positions the list reports.
        int index = position;
        if (parent instanceof android.widget.ListView) {
            index -= ((android.widget.ListView) parent).getHeaderViewsCount();
        }
        if (index < 0) {
            return;
        }
        Intent intent = new Intent(activity, HallDetailActivity.class);
        intent.putExtra("postion", index);
        activity.jumpActivity(intent);
    }
}
