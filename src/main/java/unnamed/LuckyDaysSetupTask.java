/*
 * Builds the calendar picker for LuckyDaysActivity, stores it on the activity, attaches it to the
 * calendar container with its listeners, and then runs the activity's own view setup.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;

import com.torvara.android.view.more.LuckyDaysActivity;
import com.torvara.android.widget.calendar.CalendarPickerView2;

public class LuckyDaysSetupTask implements Runnable {
	
	public final LuckyDaysActivity activity;
	
	public LuckyDaysSetupTask(LuckyDaysActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		
		// The steps below read the picker back through getPickerView, so it has to be stored
		// first.
		LuckyDaysActivity.setPickerView(activity, new CalendarPickerView2(activity, null));
        
        LuckyDaysActivity.getPickerView(activity).setScrollBarStyle(CalendarPickerView2.SCROLLBARS_OUTSIDE_OVERLAY);
        
        // An empty header row 86.5 dp tall, converted to pixels, pushes the first calendar row
        // down by that height.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        layoutParams.height = DisplayUtils.dpToPx(activity, 86.5f);
        final View view = new View(activity);
        view.setLayoutParams(layoutParams);
        LuckyDaysActivity.getPickerView(activity).addHeaderView(view);

        LuckyDaysActivity.getCalendarContainer(activity).addView(LuckyDaysActivity.getPickerView(activity));
        LuckyDaysActivity.getPickerView(activity).setBackgroundColor(Color.TRANSPARENT);
        LuckyDaysActivity.getPickerView(activity).setOnDateSelectedListener(LuckyDaysActivity.getDateSelectedListener(activity));
        // Taps on dates the picker rejects go to PastDateSelectedListener, which holds a link back
        // to this task.
        LuckyDaysActivity.getPickerView(activity).setOnInvalidDateSelectedListener(new PastDateSelectedListener(this));
        LuckyDaysActivity.getPickerView(activity).setOnScrollListener(LuckyDaysActivity.getScrollListener(activity));
		
		// This runs last, once the picker is attached and wired.
		LuckyDaysActivity.invokeSetupViews(activity);
	}

}
