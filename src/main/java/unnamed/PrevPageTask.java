/*
 * When run, moves the invitation editor's pager back one page.
 */
package unnamed;

import com.torvara.android.view.invitations.EditInvitationActivity;

public class PrevPageTask implements Runnable {
    public final EditInvitationActivity activity;

    public PrevPageTask(EditInvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // On the first page this asks for -1, which ViewPager clamps to page 0.
        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() - 1);
    }
}
