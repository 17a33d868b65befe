package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.apihepler.HotelApiHelper;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.hotel.HotelDetailActivity;

/**
 * Share sheet of the hotel detail page: the hotel's web page is shared to the chosen channel
 * (WeChat friend, Moments, Weibo, QQ) with the header image and the configured share copy.
 */
public class HotelShareItemListener implements ShareManager.OnShareItemClickListener {
    public static final String[] CHANNELS = {"weixin_friend", "weixin_timeline", "weibo", "qq_client"};

    public final HotelDetailActivity activity;

    public HotelShareItemListener(HotelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        if (position < 0 || position >= CHANNELS.length) {
            return;
        }
        HotelDetail info = HotelDetailActivity.getHotelInfo(activity);
        // The detail parser keeps the hotel name in the address field.
        String name = info == null || info.getAddress() == null ? "" : info.getAddress();
        // The page the list handed over; otherwise the hotel's detail web page.
        String page = !TextUtils.isEmpty(activity.hotelUrl) ? activity.hotelUrl
                : new HotelApiHelper().webUrl + "?id=" + HotelDetailActivity.getHotelId(activity);
        String url = ShareManager.getInstance().buildShareUrl(page);
        String title = String.format(activity.getString(R.string.share_common_title), name);
        String content = activity.shareContent;
        Bitmap bitmap = HotelDetailActivity.getDisplayBitmap(activity);
        String channel = CHANNELS[position];
        if ("weixin_friend".equals(channel)) {
            ShareManager.getInstance().shareToWeChat(activity, bitmap, title, content, url, false);
        } else if ("weixin_timeline".equals(channel)) {
            // Moments show only the title, so it carries the copy as well.
            ShareManager.getInstance().shareToWeChat(activity, bitmap, title + " " + content, title + " " + content, url, true);
        } else if ("weibo".equals(channel)) {
            ShareManager.getInstance().shareBitmapToSina(activity, bitmap, title + " " + content + " " + url);
        } else {
            ShareManager.getInstance().shareWebpageToQq(activity, title, content, url, info == null ? "" : info.getPictureUrl());
        }
    }
}
