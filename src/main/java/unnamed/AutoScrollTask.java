/*
 * Runnable that moves the invitation card activity's view pager forward one page each time it
 * runs, from the current item to the next.
 */
package unnamed;

import com.torvara.android.view.invitations.InvitationCardListActivity;

public class AutoScrollTask implements Runnable {
    public final InvitationCardListActivity activity;

    public AutoScrollTask(InvitationCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int current = activity.viewPager.getCurrentItem();
        activity.viewPager.setCurrentItem(current + 1);
    }
}
