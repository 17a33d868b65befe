/*
 * On click, opens the event list screen and then finishes the ticket list activity that owns this
 * listener.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.event.EventListActivity;
import com.torvara.android.view.event.TicketsListActivity;

/**
 * 抢票列表页跳转至活动列表页
 */
public class TicketsToEventsListener implements View.OnClickListener {
    
    public final TicketsListActivity activity;

    public TicketsToEventsListener(TicketsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.jumpActivity(EventListActivity.class);
        activity.finishActivity();
    }
}
