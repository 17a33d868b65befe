/*
 * Handles taps on the three guest-reply tabs of GuestReplyActivity. Each tap logs an analytics
 * event and refreshes that tab's count label from the activity's attendModel. It then restyles all
 * tabs, points the activity's shared menuListView at the tab's adapter and item listener, and
 * shows or hides the empty view. It reads and writes the activity's fields directly, so those
 * views, adapters, listeners and attendModel must exist before the first tab is tapped.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.invitations.GuestReplyActivity;

public class GuestTabClickListener implements View.OnClickListener {
    public final GuestReplyActivity activity;
    /**
     * Each id must name a RelativeLayout whose child 0 is a TextView and child 1 is the underline
     * view, since highlightTab casts them that way.
     */
    public int[] tabIds;

    public GuestTabClickListener(GuestReplyActivity activity) {
        this.activity = activity;
        this.tabIds = new int[]{R.id.fuyan, R.id.daiding, R.id.youshi};
    }

    /**
     * Walks every tab id and restyles each one, so exactly one tab ends up highlighted when the id
     * is in tabIds. For example, highlightTab(R.id.daiding) gives daiding pink text and a visible
     * underline, while fuyan and youshi get black text and hidden underlines. An id not in the
     * array leaves all three unhighlighted.
     */
    public final void highlightTab(int selectedViewId) {
        for (int i = 0; i < this.tabIds.length; i++) {
            if (selectedViewId == this.tabIds[i]) {
                RelativeLayout rlactiveTab = (RelativeLayout) activity.findViewById(selectedViewId);
                TextView activeTabText = (TextView) rlactiveTab.getChildAt(0);
                View activeTabLine = rlactiveTab.getChildAt(1);
                activeTabText.setTextColor(Color.parseColor("#ff3366"));
                activeTabLine.setVisibility(View.VISIBLE);
            } else {
                RelativeLayout rlInactiveTab = (RelativeLayout) this.activity.findViewById(this.tabIds[i]);
                TextView inactiveTabText = (TextView) rlInactiveTab.getChildAt(0);
                View inactiveTabLine = rlInactiveTab.getChildAt(1);
                inactiveTabText.setTextColor(Color.BLACK);
                // INVISIBLE rather than GONE keeps the underline's space, so tabs don't shift when
                // the selection changes.
                inactiveTabLine.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Ids other than the three tabs fall to the default branch and change nothing.
        switch (v.getId()) {
            case R.id.fuyan:
                AnalyticsHelper.logEvent(activity, "喜帖首页_宾客回复", "B_XiTie_BinKeHuiFu_FuYan", "赴宴");
                // The label is rebuilt from the current list size on each tap; with 3 entries it
                // ends in "(3)".
                this.activity.fuyanText.setText("赴宴(" + this.activity.attendModel.getAttendModels().size() + ")");
                this.activity.totalAttendLayout.setVisibility(View.VISIBLE);
                // The total is computed by sumAttendNumbers over the same list, so it can differ
                // from the entry count shown in the tab label.
                this.activity.totalAttendText.setText("总赴宴人数: " + this.activity.sumAttendNumbers(this.activity.attendModel.getAttendModels()));
                highlightTab(R.id.fuyan);
                this.activity.menuListView.setOnMenuItemClickListener(activity.menuItemListener);
                // This tab reuses the existing attendAdapter, unlike the other two tabs, which
                // build a new adapter on each tap.
                this.activity.menuListView.setAdapter(activity.attendAdapter);
                // The empty view shows only when the tab's list has no entries; otherwise it is
                // made INVISIBLE.
                if (this.activity.attendModel.getAttendModels().size() == 0) {
                    this.activity.emptyView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    this.activity.emptyView.setVisibility(View.INVISIBLE);
                    return;
                }
            case R.id.daiding:
                AnalyticsHelper.logEvent(activity, "喜帖首页_宾客回复", "B_XiTie_BinKeHuiFu_DaiDing", "待定");
                this.activity.daidingText.setText("待定(" + this.activity.attendModel.getTbdModels().size() + ")");
                // Only the first tab shows the total-attendee row; the other two tabs hide it.
                this.activity.totalAttendLayout.setVisibility(View.INVISIBLE);
                highlightTab(R.id.daiding);
                this.activity.menuListView.setOnMenuItemClickListener(activity.attendMenuListener);
                // A fresh adapter is built from the current attend model on each click so the list
                // shows the latest data; the menu listener pairing differs between tabs.
                activity.pendingAdapter = activity.new PendingAdapter(this.activity.attendModel);
                this.activity.menuListView.setAdapter(this.activity.pendingAdapter);
                if (this.activity.attendModel.getTbdModels().size() == 0) {
                    this.activity.emptyView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    this.activity.emptyView.setVisibility(View.INVISIBLE);
                    return;
                }
            case R.id.youshi:
                AnalyticsHelper.logEvent(activity, "喜帖首页_宾客回复", "B_XiTie_BinKeHuiFu_YouShi", "有事");
                this.activity.youshiText.setText("有事(" + this.activity.attendModel.getAbsentModels().size() + ")");
                this.activity.totalAttendLayout.setVisibility(View.INVISIBLE);
                highlightTab(R.id.youshi);
                this.activity.menuListView.setOnMenuItemClickListener(activity.pendingMenuListener);
                // The new adapter is stored on the activity's absentAdapter field as well as set
                // on the list, so the activity can reach the current instance.
                activity.absentAdapter = activity.new AbsentAdapter(this.activity.attendModel);
                this.activity.menuListView.setAdapter(this.activity.absentAdapter);
                if (this.activity.attendModel.getAbsentModels().size() == 0) {
                    this.activity.emptyView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    this.activity.emptyView.setVisibility(View.INVISIBLE);
                    return;
                }
            default:
                return;
        }
    }
}
