package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.torvara.android.model.more.City;
import com.torvara.android.view.CityListActivity;

import java.util.List;

/**
 * Touches on the letter bar beside the city list: the letter under the finger scrolls the list to
 * that letter's group; the bar is tinted while touched.
 */
public class IndexTouchListener implements View.OnTouchListener {

    public final CityListActivity activity;

    public IndexTouchListener(CityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return handleTouch(event, CityListActivity.getIndexLayout(activity), CityListActivity.getIndexLetters(activity),
                CityListActivity.getCityListView(activity));
    }

    /** Shared by the city lists: maps the touch height to a letter and shows its group. */
    public static boolean handleTouch(MotionEvent event, LinearLayout bar, List letters, ExpandableListView list) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                bar.setBackgroundColor(Color.parseColor("#33000000"));
                if (letters == null || letters.isEmpty() || bar.getHeight() <= 0) {
                    return true;
                }
                int index = (int) (event.getY() / ((float) bar.getHeight() / letters.size()));
                index = Math.max(0, Math.min(letters.size() - 1, index));
                int group = groupOf(list.getExpandableListAdapter(), String.valueOf(letters.get(index)));
                if (group >= 0) {
                    list.setSelectedGroup(group);
                }
                return true;
            default:
                bar.setBackgroundColor(Color.TRANSPARENT);
                return true;
        }
    }

    /** The group whose index letter equals letter (case ignored), or -1. */
    public static int groupOf(ExpandableListAdapter adapter, String letter) {
        if (adapter == null) {
            return -1;
        }
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            Object group = adapter.getGroup(i);
            if (group instanceof City.CityIndexModel
                    && letter.equalsIgnoreCase(((City.CityIndexModel) group).getIndex())) {
                return i;
            }
        }
        return -1;
    }
}
