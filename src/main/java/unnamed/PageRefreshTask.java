package unnamed;

import com.torvara.android.view.invitations.EditInvitationActivity;

/**
 * Steps the invitation pager one page on; with PrevPageTask stepping back right after, the pages
 * are laid out again through the page transformer.
 */
public class PageRefreshTask implements Runnable {
    public final EditInvitationActivity activity;

    public PageRefreshTask(EditInvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
    }
}
