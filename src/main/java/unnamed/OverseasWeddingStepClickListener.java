/*
 * Handles every tappable view of the third overseas-wedding order step, dispatching on view ID.
 * Feature icons toggle a selection. Two rows open a shared overlay showing either a date picker or
 * a destination picker, and its confirm button writes the picked value back. The commit button
 * submits the order behind a three-second guard. The date and destination layouts share parentView
 * as their overlay, so each open shows exactly one of them.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.overseaswedding.OverseasWeddingThreddStepActivity;

public class OverseasWeddingStepClickListener extends DebouncedClickListener {
    public final OverseasWeddingThreddStepActivity activity;

    public OverseasWeddingStepClickListener(OverseasWeddingThreddStepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_feature:
                // 标签中保存特色项的下标
                if ((v.getTag(v.getId()) instanceof Integer)) {
                    Integer integer = (Integer) v.getTag(v.getId());
                    activity.features.get(integer)
                            .setStatus(!activity.features.get(integer).isStatus());
                    activity.featureViews.get(integer).checkBox.setChecked(activity.features.get(integer).isStatus());
                }
                break;
            case R.id.rl_select_date:
                activity.destLayout.setVisibility(View.GONE);
                activity.dateLayout.setVisibility(View.VISIBLE);
                activity.parentView.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_select_dest:
                activity.dateLayout.setVisibility(View.GONE);
                activity.destLayout.setVisibility(View.VISIBLE);
                activity.parentView.setVisibility(View.VISIBLE);
                // Remembering the current place text here means that, with an empty destination
                // list, confirming writes the same text back.
                activity.selectedDest = activity.placeText.getText().toString();
                break;
            case R.id.tv_commit_data:
                long now = System.currentTimeMillis();
                // A lastClickTime of 0 counts as no earlier submit. Example: after a submit at
                // 10000 ms, a tap at 12500 ms is 2500 ms later, under 3000, so it is dropped; a
                // tap at 13000 ms goes through.
                if ((now - activity.lastClickTime < 3 * 1000) && (activity.lastClickTime !=
                        0)) {
                    // 如果两次点击太短，并且不是第一次点击
                    return;
                }

                activity.lastClickTime = System.currentTimeMillis();
                AnalyticsHelper.logEventWithScore(activity, "海外婚礼列表", "B_HaiYa_List_3Steps_dingzhi", "海外婚礼列表_三步下单页_立即订制", null);
                activity.submitOrder();
                break;
            case R.id.tv_honeymoon_ok:
                activity.parentView.setVisibility(View.GONE);
                // The overlay is hidden first either way, and only the visible panel's choice is
                // applied.
                if (activity.dateLayout.getVisibility() == View.VISIBLE) {
                    if (activity.monthsByYear.size() > 0) {
                        // The date is the selected year, then a hyphen and the month when a month
                        // is selected, else the year alone; nothing is written when monthsByYear
                        // is empty.
                        activity.dateText.setText(activity.yearWheel.getSelectedItem() + (TextUtils.isEmpty(activity.monthWheel
                                .getSelectedItem()) ? "" : "-" + activity.monthWheel.getSelectedItem()));
                    }

                } else if (activity.destLayout.getVisibility() == View.VISIBLE) {
                    if (activity.destinations.size() > 0) {
                        activity.selectedDest = activity.destWheel.getSelectedItem();
                    }

                    activity.placeText.setText(activity.selectedDest);
                }

                break;
            case R.id.vi_parent_view:
                // Tapping the backdrop closes the overlay without applying the wheel selection.
                activity.parentView.setVisibility(View.GONE);
                break;
        }
    }
}
