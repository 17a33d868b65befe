/*
 * Routes debounced clicks on the lucky-days screen, and only changes state held by the activity.
 * The year tabs highlight a tab, set firstLoad and scroll the list. Close hides the remark panel
 * with a slide-out animation. The hotel button either asks for confirmation first or loads wedding
 * info and opens the hotel list link.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.more.LuckyDaysActivity;

import java.util.Calendar;

public class LuckyDaysClickListener extends DebouncedClickListener {

    public final LuckyDaysActivity activity;

    public LuckyDaysClickListener(LuckyDaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.select_2015_year: // 2015年
                activity.highlightYearTab(0);
                activity.firstLoad = true;
                // The first year scrolls to position 0 with scrollOffset as its offset, converted
                // from dp to pixels. The later tabs use pageSize as their offset.
                activity.scrollToPosition(0, DisplayUtils.dipToPx(activity,activity.scrollOffset));
                break;
            case R.id.select_2016_year: // 2016年
                activity.highlightYearTab(1);
                activity.firstLoad = true;
                // The position is 13 minus the zero-based current month; for example, March (MONTH
                // 2) gives 11.
                activity.scrollToPosition(13 - Calendar.getInstance().get(Calendar.MONTH), DisplayUtils.dipToPx(activity,activity.pageSize));
                break;
            case R.id.select_2017_year: // 2017年
                activity.highlightYearTab(2);
                activity.firstLoad = true;
                // This is the same rule 12 positions further on, so March gives 23.
                activity.scrollToPosition(25 - Calendar.getInstance().get(Calendar.MONTH), DisplayUtils.dipToPx(activity,activity.pageSize));
                break;
            case R.id.close_btn:
            // The cancel event is logged only once loaded is set, but the panel hides either way.
            if (activity.loaded){
                AnalyticsHelper.logEventWithScore(activity, "黄道吉日",
                        "HotelDetail_Schedule_Cancel", "酒店详情_档期查询_取消", null);

            }
            activity.remarkLayout.setAnimation(AnimationUtils.loadAnimation(activity,
                        R.anim.anim_dialog_out_to_bottom));
            activity.remarkLayout.setVisibility(View.GONE);
            break;
        case R.id.scan_hotel_btn:
            AnalyticsHelper.logEventWithScore(
                    activity,
                    "黄道吉日",
                    "B_Tools_JiRi_HotelSchedule",
                    "工具_黄道吉日_查询有档期的酒店",
                    null);

            // Registry code "61" must yield a MoreDataHolder, or the cast throws
            // ClassCastException.
            MoreDataHolder dataHolder = (MoreDataHolder) ClassRegistry.forCode("61");
            String schedulePhoneSumbit = dataHolder.getCopywriterContent("Order_Tools_JiRi");
            // Only the value "1" shows the confirm dialog, whose two listeners receive this
            // listener. Any other value, null included, goes straight to the list.
            if ("1".equals(schedulePhoneSumbit)) {
                DialogManager.getInstance().showConfirmDialog(activity, "提示",
                        "由于酒店档期随时变动\n所以我们会安排婚礼顾问为您跟进档期\n请留意我们给您的去电 400-555-0123"
                        ,"好", "取消", new LuckyDaysSubmitListener(this), new AuspiciousDayCancelClickListener(this), true);
            } else {
                activity.loadWeddingInfo();
                DeepLinkRouter.openUri(activity, activity, Uri.parse("torvara://hy/sj/list"), null);

            }

            break;
        }
    }
}
