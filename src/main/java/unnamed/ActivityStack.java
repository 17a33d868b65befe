/*
 * Holds one shared list of activities. Pushing an activity finishes each other listed activity
 * that is not already finishing, then appends the new one. Entries leave the list only through
 * remove.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    public final static ActivityStack instance = new ActivityStack();

    public List<Activity> activities = new ArrayList<Activity>(1);

    public void push(Activity activity) {
        final List<Activity> children = this.activities;

        for (Activity child : children) {
            if (child != null && child != activity && !child.isFinishing()) {
                child.finish();
            }
        }

        children.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }
}
