/*
 * Keeps the invitation card editor in step with the ViewPager. Each page selection writes a
 * 1-based label such as 1/5 for position 0, stores the 1-based page in the activity, presenter and
 * SelectionStore, and passes the 0-based position to selectPage. Scroll callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.torvara.android.view.invitations.CreateInvitationCardActivity;

public class InvitationPageChangeListener implements ViewPager.OnPageChangeListener {
    public final CreateInvitationCardActivity activity;

    public InvitationPageChangeListener(CreateInvitationCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.pageNumText.setText((position + 1) + "/" + activity.pageCount);
        activity.currentPage = position + 1;
        activity.selectPage(position);
        activity.presenter.setPage(position + 1);
        SelectionStore.setSelection(activity.currentPage);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
