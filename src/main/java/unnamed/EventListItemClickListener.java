/*
 * Handles a tap on an event list row by running several steps in turn. It hides the row's new icon
 * and resets the event's stored status. When the current city then has no ids left in the
 * database, it posts null on the "new_activity_message" channel. Finally it drops the id from the
 * activity's favorite ids and opens EventDetailActivity with the id in the "id" extra. Each step
 * looks the event up by the tapped position in the activity's events list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.event.EventDetail;
import com.torvara.android.view.event.EventDetailActivity;
import com.torvara.android.view.event.EventListActivity;

public class EventListItemClickListener implements AdapterView.OnItemClickListener {
    public final EventListActivity activity;

    public EventListItemClickListener(final EventListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

        final Object tag = view.getTag();
        // Only rows whose view tag is an EventItemHolder get their new icon hidden; any other tag
        // skips this step.
        if(tag instanceof EventListActivity.EventAdapter.EventItemHolder){
            ((EventListActivity.EventAdapter.EventItemHolder)tag).newIconView.setVisibility(View.GONE);
        }
        DatabaseManager.getInstance().resetActivityStatus(EventListActivity.getEvents(this.activity).get(position).getId());
        if(DatabaseManager.getInstance().getCityActivityIds(AppConfig.getCity().getShortName()).size() == 0) {
            EventBus.channel("new_activity_message").post(null);
        }
        EventListActivity.getFavoriteIds(this.activity).remove(EventListActivity.getEvents(this.activity).get(position).getId());
        final Intent intent = new Intent(this.activity, EventDetailActivity.class);
        intent.putExtra("id",EventListActivity.getEvents(this.activity).get(position).getId());
        this.activity.startActivity(intent);
    }
}
