/*
 * Turns the callback interface into a navigation action. Any setLoading call, whatever its flag,
 * starts GotoHomeActivity through the host activity's jumpActivity, and load does nothing.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.view.GotoHomeActivity;

/**
 * @类说明：跳转到主页。
 */
public class HomeRedirectCallback implements ActionCallback3 {

    public final ActivityHost owner;

    public HomeRedirectCallback(ActivityHost activityHost) {
        owner = activityHost;
    }

    @Override
    public void setLoading(boolean flag) {
        Intent intent = new Intent(owner.activity, GotoHomeActivity.class);
        owner.activity.jumpActivity(intent);
    }

    @Override
    public void load() {
    }
}
