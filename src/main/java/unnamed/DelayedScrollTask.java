package unnamed;

import com.torvara.android.view.invitations.InvitationCardListActivity;

/**
 * Steps the template pager back one page, undoing AutoScrollTask's step on, so the pages are laid
 * out again through the page transformer.
 */
public class DelayedScrollTask implements Runnable {
    public final InvitationCardListActivity activity;

    public DelayedScrollTask(InvitationCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() - 1);
    }
}
