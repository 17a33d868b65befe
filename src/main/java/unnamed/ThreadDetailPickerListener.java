/*
 * Moves the thread detail screen to the page picked in the picker's first column, turning the
 * zero-based option into a one-based page number.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.social.ThreadDetailActivity;

public class ThreadDetailPickerListener implements CityPicker.PickerListener {

    public final ThreadDetailActivity activity;

    public ThreadDetailPickerListener(ThreadDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int position1, int position2, int position3, View view) {
        int pageIdx = position1+1;
        // Picking the page already shown does nothing. Example: option 2 gives page 3, and if page
        // 3 is current, nothing reloads.
        if (pageIdx==ThreadDetailActivity.getPageIndex(activity)) {
            return;
        }

        // The flag and page index are set before loadPage, so the load sees them.
        ThreadDetailActivity.setIncludeFloors(activity, true);

        ThreadDetailActivity.setPageIndex(activity, pageIdx);

        activity.loadPage(0);
    }
}
