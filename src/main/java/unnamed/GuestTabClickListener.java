package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.invitations.GuestReplyActivity;

public class GuestTabClickListener implements View.OnClickListener {
    public final GuestReplyActivity activity;
    public int[] tabIds;

    public GuestTabClickListener(GuestReplyActivity activity) {
        this.activity = activity;
        this.tabIds = new int[]{R.id.fuyan, R.id.daiding, R.id.youshi};
    }

    /**
     * Walks every tab id so exactly one tab is styled active and the rest are reset; an id not in
     * tabIds leaves all tabs inactive. Each tab layout must hold the label TextView at child 0 and
     * the underline at child 1, or the casts fail.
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
                inactiveTabLine.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab click logs an analytics event, refreshes that tab's count label, restyles the
        // tabs, swaps the list's menu listener and adapter, and shows the empty view when that
        // tab's list has no entries.
        switch (v.getId()) {
            case R.id.fuyan:
                AnalyticsHelper.logEvent(activity, "喜帖首页_宾客回复", "B_XiTie_BinKeHuiFu_FuYan", "赴宴");
                GuestReplyActivity.getFuyanText(this.activity).setText("赴宴(" + GuestReplyActivity.getAttendModel(this.activity).getAttendModels().size() + ")");
                GuestReplyActivity.getTotalAttendLayout(this.activity).setVisibility(View.VISIBLE);
                // The attendee total is shown only on this tab; the other two tabs hide the total
                // layout.
                GuestReplyActivity.getTotalAttendText(this.activity).setText("总赴宴人数: " + GuestReplyActivity.countAttendees(this.activity, GuestReplyActivity.getAttendModel(this.activity).getAttendModels()));
                highlightTab(R.id.fuyan);
                GuestReplyActivity.getMenuListView(this.activity).setOnMenuItemClickListener(GuestReplyActivity.getMenuItemListener(activity));
                GuestReplyActivity.getMenuListView(this.activity).setAdapter(GuestReplyActivity.getPendingAdapter(activity));
                // Empty view visibility is decided after the adapter is set, so it reflects the
                // list just shown.
                if (GuestReplyActivity.getAttendModel(this.activity).getAttendModels().size() == 0) {
                    GuestReplyActivity.getEmptyView(this.activity).setVisibility(View.VISIBLE);
                    return;
                } else {
                    GuestReplyActivity.getEmptyView(this.activity).setVisibility(View.INVISIBLE);
                    return;
                }
            case R.id.daiding:
                AnalyticsHelper.logEvent(activity, "喜帖首页_宾客回复", "B_XiTie_BinKeHuiFu_DaiDing", "待定");
                GuestReplyActivity.getDaidingText(this.activity).setText("待定(" + GuestReplyActivity.getAttendModel(this.activity).getTbdModels().size() + ")");
                GuestReplyActivity.getTotalAttendLayout(this.activity).setVisibility(View.INVISIBLE);
                highlightTab(R.id.daiding);
                GuestReplyActivity.getMenuListView(this.activity).setOnMenuItemClickListener(GuestReplyActivity.getAttendMenuListener(activity));
                // A fresh adapter is built from the current attend model on each click so the list
                // shows the latest data, yet the list is then given the attend adapter rather than
                // the one just created; both the adapter pairing and the menu listener pairing
                // differ between tabs and must be changed together.
                GuestReplyActivity.setPendingAdapter(activity, activity.new PendingAdapter(GuestReplyActivity.getAttendModel(this.activity)));
                GuestReplyActivity.getMenuListView(this.activity).setAdapter(GuestReplyActivity.getAttendAdapter(this.activity));
                if (GuestReplyActivity.getAttendModel(this.activity).getTbdModels().size() == 0) {
                    GuestReplyActivity.getEmptyView(this.activity).setVisibility(View.VISIBLE);
                    return;
                } else {
                    GuestReplyActivity.getEmptyView(this.activity).setVisibility(View.INVISIBLE);
                    return;
                }
            case R.id.youshi:
                AnalyticsHelper.logEvent(activity, "喜帖首页_宾客回复", "B_XiTie_BinKeHuiFu_YouShi", "有事");
                GuestReplyActivity.getYoushiText(this.activity).setText("有事(" + GuestReplyActivity.getAttendModel(this.activity).getAbsentModels().size() + ")");
                GuestReplyActivity.getTotalAttendLayout(this.activity).setVisibility(View.INVISIBLE);
                highlightTab(R.id.youshi);
                GuestReplyActivity.getMenuListView(this.activity).setOnMenuItemClickListener(GuestReplyActivity.getPendingMenuListener(activity));
                // Rebuilds the absent adapter from the current model before attaching it, so a
                // stale instance is never shown.
                GuestReplyActivity.setAbsentAdapter(activity, activity.new AbsentAdapter(GuestReplyActivity.getAttendModel(this.activity)));
                GuestReplyActivity.getMenuListView(this.activity).setAdapter(GuestReplyActivity.getAbsentAdapter(this.activity));
                if (GuestReplyActivity.getAttendModel(this.activity).getAbsentModels().size() == 0) {
                    GuestReplyActivity.getEmptyView(this.activity).setVisibility(View.VISIBLE);
                    return;
                } else {
                    GuestReplyActivity.getEmptyView(this.activity).setVisibility(View.INVISIBLE);
                    return;
                }
            // Clicks from views other than the three tabs are ignored.
            default:
                return;
        }
    }
}
