/*
 * On click, sends the user from the host order list fragment to the honeymoon index screen,
 * through the base class's onViewClick hook.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.honeymoon.HoneyMoonIndexActivity;

public class HoneyMoonClickListener extends DebouncedClickListener {
    public final HoneymoonOrderListFragment host;

    public HoneyMoonClickListener(HoneymoonOrderListFragment host) {
        this.host = host;
    }

    @Override
    public void onViewClick(View view) {
        host.jumpActivity(HoneyMoonIndexActivity.class);
    }
}
