/*
 * Animation callback that switches the hotel detail image screen between three panel states when
 * an animation ends or repeats, then fades the info area in over 300 ms. A hallIndex of -1 shows
 * the hotel remark panels. -2 locks the sliding layout and hides the remark, info area and title.
 * Any other value fills the hall detail views from that hall, writing each label to both the main
 * and the slave views, and joins the main row of optional fields into one string for the column
 * view.
 */
package unnamed;

import android.text.Html;
import android.view.View;

import com.torvara.android.model.hotel.Hall;
import com.torvara.android.view.hotel.HotelDetailImageActivity;

/**
 * Handler of hall detail page's animation
 */
public class HallSelectionCallback implements Animation2.AnimationCallback {
    /**
     * The activity's views are reached only through its static getters, with the activity passed
     * in.
     */
    public final HotelDetailImageActivity activity;
    
    /**
     * Selects the state: -1, -2, or an index into the activity's hall list.
     */
    public final int hallIndex;
    
    public HallSelectionCallback(HotelDetailImageActivity parent, int index) {
        this.activity = parent;
        this.hallIndex = index;
    }
    
    @Override
    public void onAnimationRepeat(final Animation2 animation) {
        // The service panel is shown only when the activity has hotel service data, and is left as
        // it is otherwise.
        if (this.hallIndex == -1) {
            HotelDetailImageActivity.getHotelRemarkView(this.activity).setText(Html.fromHtml(HotelDetailImageActivity.getRemarkText(this.activity)));
            HotelDetailImageActivity.getHotelRemarkView(this.activity).setVisibility(View.VISIBLE);
            HotelDetailImageActivity.getInfoArea(this.activity).setVisibility(View.GONE);
            HotelDetailImageActivity.getSlaveHallInfo(this.activity).setVisibility(View.GONE);
            HotelDetailImageActivity.getSlaveHotelInfo(this.activity).setVisibility(View.VISIBLE);
            HotelDetailImageActivity.getSlaveHotelRemarkView(this.activity).setText(Html.fromHtml(HotelDetailImageActivity.getRemarkText(this.activity)));
            // The slave title gets a fixed label instead of a hall name.
            HotelDetailImageActivity.getSlaveTitleView(this.activity).setText("\u9152\u5e97\u63cf\u8ff0");
            if (HotelDetailImageActivity.getHotelService(this.activity) != null) {
                HotelDetailImageActivity.getSlaveServiceInfo(this.activity).setVisibility(View.VISIBLE);
            }
        }
        else if (this.hallIndex == -2) {
            // This state changes no slave views, so they keep whatever the previous state set.
            HotelDetailImageActivity.getSlidingLayout(this.activity).setLocked(true);
            HotelDetailImageActivity.getHotelRemarkView(this.activity).setVisibility(View.GONE);
            HotelDetailImageActivity.getInfoArea(this.activity).setVisibility(View.GONE);
            HotelDetailImageActivity.getTitleView(this.activity).setVisibility(View.GONE);
        }
        else {
            // Panels are switched before the bounds check, so an index past the end of the list
            // still shows the hall panels. In that case their texts stay as they were and the
            // fade-in below is skipped.
            HotelDetailImageActivity.getHotelRemarkView(this.activity).setVisibility(View.GONE);
            HotelDetailImageActivity.getInfoArea(this.activity).setVisibility(View.VISIBLE);
            HotelDetailImageActivity.getSlaveHallInfo(this.activity).setVisibility(View.VISIBLE);
            HotelDetailImageActivity.getSlaveHotelInfo(this.activity).setVisibility(View.GONE);
            HotelDetailImageActivity.getSlaveServiceInfo(this.activity).setVisibility(View.GONE);
            if (this.hallIndex >= HotelDetailImageActivity.getHalls(this.activity).size()) {
                return;
            }
            final Hall hall = HotelDetailImageActivity.getHalls(this.activity).get(this.hallIndex);
            HotelDetailImageActivity.getTitleView(this.activity).setText(hall.getName());
            HotelDetailImageActivity.getTitleView(this.activity).setVisibility(View.VISIBLE);
            HotelDetailImageActivity.getSlaveTitleView(this.activity).setText(hall.getName());
            // Each optional field is shown only when it is non-null and non-empty. The height and
            // area rows have both main and slave views; the main area text puts a tab before its
            // suffix and the slave text a space.
            if (hall.getHeight() != null && !hall.getHeight().equals("")) {
                HotelDetailImageActivity.getHeightView(this.activity).setText("\u5c42\u9ad8 : " + hall.getHeight() + "m");
                HotelDetailImageActivity.getHeightView(this.activity).setVisibility(View.VISIBLE);
                HotelDetailImageActivity.getSlaveHeightView(this.activity).setText("\u5c42\u9ad8 : " + hall.getHeight() + "m");
                HotelDetailImageActivity.getSlaveHeightView(this.activity).setVisibility(View.VISIBLE);
            }
            else {
                HotelDetailImageActivity.getHeightView(this.activity).setVisibility(View.GONE);
                HotelDetailImageActivity.getSlaveHeightView(this.activity).setVisibility(View.GONE);
            }
            if (hall.getArea() != null && !hall.getArea().equals("")) {
                HotelDetailImageActivity.getAreaView(this.activity).setText("\u9762\u79ef : " + hall.getArea() + "\t\u33a1");
                HotelDetailImageActivity.getAreaView(this.activity).setVisibility(View.VISIBLE);
                HotelDetailImageActivity.getSlaveAreaView(this.activity).setText("\u9762\u79ef : " + hall.getArea() + " \u33a1");
                HotelDetailImageActivity.getSlaveAreaView(this.activity).setVisibility(View.VISIBLE);
            }
            else {
                HotelDetailImageActivity.getAreaView(this.activity).setVisibility(View.GONE);
                HotelDetailImageActivity.getSlaveAreaView(this.activity).setVisibility(View.GONE);
            }
            // s collects the column, minimum pay and desk fields for the single main column view,
            // with four spaces before every part after the column one. With only the minimum pay
            // present, s therefore starts with those four spaces.
            String s = "";
            // Present fields set text only on their slave view here, because their main text goes
            // into s; the main minimum pay and desk views are only ever hidden by this method.
            if (hall.getnCloumn() != null && !hall.getnCloumn().equals("")) {
                final String columnText = "\u7acb\u67f1 : " + hall.getnCloumn();
                s = s + columnText;
                HotelDetailImageActivity.getSlaveColumnView(this.activity).setText(columnText);
                HotelDetailImageActivity.getSlaveColumnView(this.activity).setVisibility(View.VISIBLE);
            }
            else {
                // This visibility is replaced at the end of the branch, where the column view is
                // always shown with s.
                HotelDetailImageActivity.getColumnView(this.activity).setVisibility(View.GONE);
                HotelDetailImageActivity.getSlaveColumnView(this.activity).setVisibility(View.GONE);
            }
            if (hall.getMinPay() != null && !hall.getMinPay().equals("")) {
                final String minPayText = "\u6700\u4f4e\u6d88\u8d39 : " + hall.getMinPay() + "\u684c";
                s = s + "    " + minPayText;
                HotelDetailImageActivity.getSlaveMinPayView(this.activity).setText(minPayText);
                HotelDetailImageActivity.getSlaveMinPayView(this.activity).setVisibility(View.VISIBLE);
            }
            else {
                HotelDetailImageActivity.getMinPayView(this.activity).setVisibility(View.GONE);
                HotelDetailImageActivity.getSlaveMinPayView(this.activity).setVisibility(View.GONE);
            }
            if (hall.getMinDeskCount() != null && !hall.getMinDeskCount().equals("")) {
                final String minDeskText = "\u6700\u5c0f\u5bb9\u7eb3\u684c\u6570 : " + hall.getMinDeskCount() + "\u684c";
                s = s + "    " + minDeskText;
                HotelDetailImageActivity.getSlaveMinDeskView(this.activity).setText(minDeskText);
                HotelDetailImageActivity.getSlaveMinDeskView(this.activity).setVisibility(View.VISIBLE);
            }
            else {
                HotelDetailImageActivity.getMinDeskView(this.activity).setVisibility(View.GONE);
                HotelDetailImageActivity.getSlaveMinDeskView(this.activity).setVisibility(View.GONE);
            }
            if (hall.getMaxDeskCount() != null && !hall.getMaxDeskCount().equals("")) {
                final String maxDeskText = "\u6700\u5927\u5bb9\u7eb3\u684c\u6570 : " + hall.getMaxDeskCount() + "\u684c";
                s = s + "    " + maxDeskText;
                HotelDetailImageActivity.getSlaveMaxDeskView(this.activity).setText(maxDeskText);
                HotelDetailImageActivity.getSlaveMaxDeskView(this.activity).setVisibility(View.VISIBLE);
            }
            else {
                HotelDetailImageActivity.getMaxDeskView(this.activity).setVisibility(View.GONE);
                HotelDetailImageActivity.getSlaveMaxDeskView(this.activity).setVisibility(View.GONE);
            }
            if (hall.getnRecommendDeskCount() != null && !hall.getnRecommendDeskCount().equals("")) {
                final String recommendDeskText = "\u6700\u4f73\u5bb9\u7eb3\u684c\u6570 : " + hall.getnRecommendDeskCount() + "\u684c";
                s = s + "    " + recommendDeskText;
                HotelDetailImageActivity.getSlaveRecommendDeskView(this.activity).setText(recommendDeskText);
                HotelDetailImageActivity.getSlaveRecommendDeskView(this.activity).setVisibility(View.VISIBLE);
            }
            else {
                HotelDetailImageActivity.getRecommendDeskView(this.activity).setVisibility(View.GONE);
                HotelDetailImageActivity.getSlaveRecommendDeskView(this.activity).setVisibility(View.GONE);
            }
            HotelDetailImageActivity.getColumnView(this.activity).setText(s);
            HotelDetailImageActivity.getColumnView(this.activity).setVisibility(View.VISIBLE);
            // The slave comment is built in two steps: the introduction plus a newline, then the
            // remark appended to whatever text the view holds. If the introduction is null, the
            // remark is appended to text left from an earlier call.
            if (hall.getnIntroduction() != null) {
                HotelDetailImageActivity.getSlaveHallCommentView(this.activity).setText(hall.getnIntroduction() + "\n");
            }
            if (hall.getnRemark() != null) {
                HotelDetailImageActivity.getSlaveHallCommentView(this.activity).setText(HotelDetailImageActivity.getSlaveHallCommentView(this.activity).getText().toString() + hall.getnRemark());
            }
            HotelDetailImageActivity.getSlaveHallCommentView(this.activity).setVisibility(View.VISIBLE);
        }
        // Every path that reaches this point runs the fade-in, including states in which the info
        // area was just hidden.
        final AnimatorFactory fadeIn = AnimatorFactory.ofFloat(HotelDetailImageActivity.getInfoArea(this.activity), "alpha", new float[] { 0.0f, 1.0f });
        fadeIn.setDuration(300L);
        fadeIn.start();
    }
    
    /**
     * The fade-out does not repeat, so the panels are switched when it ends.
     */
    @Override
    public void onAnimationStart(final Animation2 animation) {
    }
    
    /**
     * Ending and repeating share one handler, so changes for any state belong in
     * onAnimationRepeat.
     */
    @Override
    public void onAnimationEnd(final Animation2 animation) {
        onAnimationRepeat(animation);
    }
    
    /**
     * Cancelling applies no state switch and no fade-in.
     */
    @Override
    public void onAnimationCancel(final Animation2 animation) {
    }
}
