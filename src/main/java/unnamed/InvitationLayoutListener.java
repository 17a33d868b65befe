/*
 * Sets the invitation pager's height from its measured width, using CardSaver.heightForWidth, once
 * the first layout has given the pager a real width.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.torvara.android.view.invitations.InvitationCardListActivity;

public class InvitationLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final InvitationCardListActivity activity;

    public InvitationLayoutListener(InvitationCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // 更新界面布局，获取到View实际的宽度，重设高度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.viewPager.getLayoutParams();
        params.height = CardSaver.heightForWidth(activity.viewPager.getWidth());
        // Once is enough: the new height lays the pager out again, which would call this again.
        activity.viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // Applying the new params requests another layout pass, which no longer reaches this
        // listener because it was removed just above.
        activity.viewPager.setLayoutParams(params);
    }
}
