/*
 * Maps a pending push payload to in-app navigation and queues push registration work. The static
 * navigateFromPush reads a JSON payload from a registry-held holder, opens the screen for the
 * first matching key, then clears the payload so it is handled once. The instance methods turn
 * alias and tag requests into messages 1001 and 1002 on a PushHandler built with this manager, and
 * the handler does the remaining work when it processes them.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;

import cn.jpush.android.api.TagAliasCallback;

import com.torvara.android.BaseActivity;
import com.torvara.android.view.BaseWebViewActivity;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.card.CardsListActivity;
import com.torvara.android.view.common.HotelWeddingActivity;
import com.torvara.android.view.hotel.HotelDetailActivity;
import com.torvara.android.view.invitations.GuestReplyActivity;
import com.torvara.android.view.social.ThreadDetailActivity;
import com.torvara.android.view.wedding.WeddingBizDetailActivity;
import com.torvara.android.view.wedding.WeddingSeriesDetailActivity;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class PushManager {

    public Context context;

    public String tag = "dev";

    /**
     * Keys looked up in the push payload by navigateFromPush; each one selects a single
     * destination screen.
     */
    public static String KEY_URL = "PushToUrl";

    public static String KEY_URL_TITLE = "PushToUrlTitle";

    public static String KEY_MY = "PushToMy";

    public static String KEY_HOTEL_DETAIL = "PushToHotelDeatil";
    public static String KEY_WEDDING_BIZ = "PushToSheYingDeatilSJ";
    public static String KEY_SERIES_BIZ = "PushToSheYingDeatilTX_Sid";
    public static String KEY_SERIES_ID = "PushToSheYingDeatilTX_Tid";
    public static String KEY_SERIES_TITLE = "PushToSheYingDeatilTX_Title";

    public static String KEY_GO_SEARCH = "GO_TO_SEARCH_TAB";

    public static String KEY_COUPON = "PushToKaQuan";
    public static String KEY_HOTEL_LIST = "PushToHotelList";
    public static String KEY_WEDDING_LIST = "PushToSheYingList";
    public static String KEY_THREAD = "PushToSheQuDeatil";
    public static String KEY_CARD = "PushToCard";
    public static String KEY_NOTICE = "PushToNotice";
    public static String KEY_MESSAGE = "PushToMessage";


    public PushManager(Context context) {
        this.context = context;
    }

    /**
     * Field initializers run before the constructor body, so context is still null while these
     * callbacks and the handler are constructed.
     */
    public final TagAliasCallback tagCallback = new PushTagAliasCallback(
            this);


    public final TagAliasCallback aliasCallback = new TagAliasResultCallback(
            this);

    public final Handler handler = new PushHandler(this);

    /**
     * Returns at once when the payload is empty. Keys are tested in a fixed order and only the
     * first match navigates; e.g. {"PushToHotelDeatil":"12","PushToKaQuan":""} opens hotel detail
     * with hotel_id "12", because that test comes before the coupon test.
     */
    public static void navigateFromPush(final BaseActivity activity) {
        MoreDataHolder holder = (MoreDataHolder) ClassRegistry.forCode("61");
        if (!TextUtils.isEmpty(holder.getCopywriterKey())) {
            try {

                JSONObject json = new JSONObject(holder.getCopywriterKey());
                // A presence-only test: the value is ignored, unlike the string keys below, which
                // match only when non-empty.
                if (json.has(KEY_MY)) {
                    // Posts ShowMyTabRunnable after 200 ms on a Handler bound to the calling
                    // thread's looper; no Intent is started in this branch.
                    new Handler().postDelayed(new ShowMyTabRunnable(), 200);
                } else if (!TextUtils.isEmpty(json
                        .optString(KEY_URL))) {
                    Intent intent = new Intent(activity,
                            BaseWebViewActivity.class);
                    intent.putExtra("url",
                            json.optString(KEY_URL));
                    String title = json
                            .optString(KEY_URL_TITLE);
                    if (TextUtils.isEmpty(title))
                        title = "百合婚庆独家提供";
                    intent.putExtra("title", title);
                    activity.jumpActivity(intent);
                } else if (!TextUtils.isEmpty(json
                        .optString(KEY_HOTEL_DETAIL))) {
                    Intent intent = new Intent(activity,
                            HotelDetailActivity.class);
                    intent.putExtra("hotel_id",
                            json.optString(KEY_HOTEL_DETAIL));
                    activity.jumpActivity(intent);
                } else if (!TextUtils.isEmpty(json
                        .optString(KEY_GO_SEARCH))) {
                    // The fragment is passed through the static pendingFragment field, which is
                    // set before the activity is started.
                    FragmentContainerActivity.pendingFragment = new HotelFilterFragment();
                    activity.jumpActivity(FragmentContainerActivity.class);
                } else if (json.has(KEY_COUPON)) {
                    activity
                            .jumpActivity(CardsListActivity.class);
                } else if (!TextUtils.isEmpty(json
                        .optString(KEY_WEDDING_BIZ))) {
                    Intent intent = new Intent(activity,
                            WeddingBizDetailActivity.class);
                    intent.putExtra("biz_id",
                            json.optString(KEY_WEDDING_BIZ));
                    activity.jumpActivity(intent);
                } else if (!TextUtils.isEmpty(json
                        .optString(KEY_SERIES_BIZ))) {
                    Intent intent = new Intent(activity,
                            WeddingSeriesDetailActivity.class);
                    // optString yields "" for a missing key, so series_id and series_title_id may
                    // be empty while biz_id is not.
                    intent.putExtra("biz_id",
                            json.optString(KEY_SERIES_BIZ));
                    intent.putExtra("series_id",
                            json.optString(KEY_SERIES_ID));
                    intent.putExtra("series_title_id",
                            json.optString(KEY_SERIES_TITLE));
                    activity.jumpActivity(intent);
                } else if (json.has(KEY_HOTEL_LIST)) {
                    // Before opening the list, stores false under the user id plus "show"; e.g.
                    // user id "42" writes key "42show".
                    String flag = UserSession.getUserId();
                    PrefsStore.of("user_order_flag").putBoolean(flag+ "show", false);
                    Intent intent = new Intent(activity,
                            HotelWeddingActivity.class);
                    intent.putExtra("fromIn", "hotel");
                    activity.jumpActivity(intent);
                } else if (json.has(KEY_WEDDING_LIST)) {
                    Intent intent = new Intent(activity,
                            HotelWeddingActivity.class);
                    intent.putExtra("fromIn", "wedding");
                    activity.jumpActivity(intent);
                } else if (!TextUtils.isEmpty(json
                        .optString(KEY_THREAD))) {
                    Intent intent = new Intent(activity,
                            ThreadDetailActivity.class);
                    intent.putExtra("tid",
                            json.optString(KEY_THREAD));
                    activity.jumpActivity(intent);
                } else if (json.has(KEY_CARD)) {
                    activity
                            .jumpActivity(new Intent(activity, GuestReplyActivity.class));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs after every outcome, including a parse error, so the next call stops at the
            // empty check instead of navigating again.
            holder
                    .setCopywriterKey("");
        }
    }

    /**
     * 设置别名
     *
     * @param alias
     */
    public void setAlias(String alias) {
        handler.sendMessage(handler.obtainMessage(
                1001, buildAliasKey(alias)));
    }

    /**
     * Also stores "no" under "isQuite". Strips '+', '=' and '/', appends the first four characters
     * of HashUtils.hash of the unstripped input, then lower-cases; e.g. "Ab+c=" with a hash
     * starting "9F2E" becomes "abc9f2e". The hash must be at least four characters, or substring
     * throws.
     */
    public String buildAliasKey(String input) {
        DatabaseManager.getInstance().save("isQuite","no");
        String appendix = HashUtils
                .hash(input);

        appendix = appendix.substring(0, 4);
        input = input.replace("+", "").replace("=", "").replace("/", "");
        input += appendix;


        return input.toLowerCase();
    }

    /**
     * 设置标签
     */
    public void setTags(Set<String> tags) {
        handler.sendMessage(handler.obtainMessage(1002,
                tags));
    }

    /**
     * 设置城市标签
     */
    public void setDefaultTags() {
        // Builds a one-element tag set from the selected city's short name; e.g. "bj" gives
        // "dxlapp_android_bj". Sent as the same message 1002 that setTags uses.
        Set<String> sets = new HashSet<String>();
        com.torvara.android.model.more.City city = ((CitySelectionState)ClassRegistry.forCode("31"))
                .getSelectedCity();
        String shortName = city.getShortName();

        sets.add("dxlapp_android_" + shortName);

        handler.sendMessage(handler.obtainMessage(1002,
                sets));
    }


    /**
     * True only when an active network exists and reports connected; no active network gives
     * false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null) {
            if (info.isConnected()) {
                return true;
            }
        }

        return false;
    }

}
