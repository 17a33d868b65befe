/*
 * Handles a tap in the marriage-registry share sheet. The tapped row's position picks the target,
 * an analytics event is logged for that target, and the matching share call is made with fixed
 * promotional text and a link.
 */
package unnamed;

import com.torvara.android.BaseActivity;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.more.MarriageRegistryActivity;

public class ShareItemClickListener implements ShareManager.OnShareItemClickListener {

    public final MarriageRegistryActivity.RegistryAdapter.ExpandClickListener host;


    public ShareItemClickListener(MarriageRegistryActivity.RegistryAdapter.ExpandClickListener expandClickListener) {
        this.host = expandClickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The share sheet is shown over the registry screen, so its rows carry that screen as context.
        BaseActivity activity = (BaseActivity) view.getContext();
        // Positions 0 and 1 both share to WeChat and differ only in the final argument: false for
        // the friend row and true for the moments row, as the event labels show. Position 2 shares
        // plain text to Sina Weibo, with the link inline in the text.
        switch (position) {
            case 0:
                AnalyticsHelper.logEvent(activity, "结婚登记", "dengji_Share_weixinfriend", "微信好友");
                ShareManager.getInstance().shareBitmapToWeChat(activity, null, "地址、电话、办公时间，最全的结婚登记处信息，尽在婚嫁助手！", "http://m.wedding-app.example/app/?utm_source=SNS&utm_medium=share", false);
                return;
            case 1:
                AnalyticsHelper.logEvent(activity, "结婚登记", "dengji_Share_weixinfriends", "微信朋友圈");
                ShareManager.getInstance().shareBitmapToWeChat(activity, null, "地址、电话、办公时间，最全的结婚登记处信息，尽在婚嫁助手！", "http://m.wedding-app.example/app/?utm_source=SNS&utm_medium=share", true);
                return;
            case 2:
                AnalyticsHelper.logEvent(activity, "结婚登记", "dengji_Share_SinaWeibo", "新浪微博");
                ShareManager.getInstance().shareTextToSina(activity, "地址、电话、办公时间，最全的结婚登记处信息，尽在@婚嫁助手！ http://app.wedding-app.example/?utm_source=SNS&utm_medium=share");
                return;
            // Any other position, such as the cancel row, only logs the cancel event and shares
            // nothing.
            default:
                AnalyticsHelper.logEvent(activity, "结婚登记", "dengji_Share_Cancel", "取消");
                return;
        }
    }
}
