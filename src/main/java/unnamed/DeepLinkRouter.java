/*
 * Turns a Uri into an Intent for one of the app's screens, and through openUri either hands that
 * intent to the caller's callback or reports failure. resolveIntent sends http(s) links to the web
 * view. For other links it picks a target from the URI host and path and copies query parameters
 * into extras. The login host bypasses resolveIntent and starts UserSession.login instead. For
 * screens shown in FragmentContainerActivity, resolving puts the fragment into that class's static
 * pendingFragment field, so resolving changes shared state even when no intent is started. The
 * login-state methods are separate: they post the login state as a JsModel event.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.torvara.android.apihepler.HotelApiHelper;
import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.model.profile.order.AppointmentServiceTypeModel;
import com.torvara.android.model.webview.JsModel;
import com.torvara.android.view.BaseWebViewActivity;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.HomeTabsActivity;
import com.torvara.android.view.common.HotelWeddingActivity;
import com.torvara.android.view.discovery.DiscoveryProductListActivity;
import com.torvara.android.view.happytime.HappyTimeActivity;
import com.torvara.android.view.honeymoon.HoneyMoonIndexActivity;
import com.torvara.android.view.hotel.HotelDetailActivity;
import com.torvara.android.view.invitations.InvitationIndexActivity;
import com.torvara.android.view.more.LuckyDaysActivity;
import com.torvara.android.view.more.MarriageRegistryActivity;
import com.torvara.android.view.more.RecommendedAppActivity;
import com.torvara.android.view.ordergift.OrderGiftMainActivity;
import com.torvara.android.view.overseaswedding.OverseasWeddingIndexActivity;
import com.torvara.android.view.overseaswedding.OverseasWeddingThreddStepActivity;
import com.torvara.android.view.pay.GiftCenterActivity;
import com.torvara.android.view.profile.order.CustomerServiceConsultActivity;
import com.torvara.android.view.social.ThreadDetailActivity;
import com.torvara.android.view.story.StoryDetailActivity;
import com.torvara.android.view.travel.TravelBizDetailActivity;
import com.torvara.android.view.travel.TravelDestActivity;
import com.torvara.android.view.travel.TravelDetailActivity;
import com.torvara.android.view.travel.TravelMainActivity;
import com.torvara.android.view.travel.TravelThreddStepActivity;
import com.torvara.android.view.wedding.WeddingBizDetailActivity;
import com.torvara.android.view.wedding.WeddingMainActivity;
import com.torvara.android.view.wedding.WeddingSeriesDetailActivity;
import com.torvara.android.view.wedding.WeddingThreddStepActivity;
import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;
import com.torvara.android.view.weddingCar.WeddingCarListActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationSeriesDetailActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationSimpleWorksDetailActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationStyleActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationThreddStepActivity;
import com.torvara.android.view.weddingSeats.WeddingSeatMainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DeepLinkRouter {

    /**
     * Delegates unchanged to sendLoginState, so both names have the same effect.
     */
    public static void notifyLoginState(int loginState) {
        sendLoginState(loginState);
    }

    /**
     * Wraps loginState in a JsModel with action "login" and a one-entry data map, so loginState 1
     * gives {login_state=1}. It then posts the model to the object EventBus.get returns for the
     * key "nofity_h5_method", spelled as it stands.
     */
    public static void sendLoginState(int loginState) {
        JsModel jsModel = new JsModel();
        jsModel.setAction("login");
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("login_state", loginState);
        jsModel.setDataMap(hashMap);

        EventBus.get("nofity_h5_method").post(jsModel);
    }


    /**
     * Returns 1 when it acts and -1 otherwise. It returns -1 for a null callback, context or uri,
     * and for any URI resolveIntent cannot map. strArr is only handed on to resolveIntent, where
     * its first element becomes the web view title.
     */
    public static int openUri(RequestCallback3 callback, Context context, Uri uri, String... strArr) {
        if (callback == null || context == null || uri == null) {
            return -1;
        }
        // The login host is handled before resolution, so its path and query are never looked at,
        // and the method returns 1 as soon as UserSession.login has been called.
        if ("login".equalsIgnoreCase(uri.getHost())) {
            UserSession.login(context, new DeepLinkLoginCallback());
            return 1;
        }
        Intent resolveIntent = resolveIntent(context, uri, strArr);
        if (resolveIntent == null) {
            // The toast appears only for schemes starting with "torvara"; an unmatched URI with
            // any other scheme, or no scheme, fails silently. http(s) URIs never get here because
            // resolveIntent always maps them.
            if (!(uri.getScheme() == null || !uri.getScheme().startsWith("torvara"))) {
                callback.showToast("此功能已更新，请下载最新版本！");
            }
            return -1;
        }
        // The callback decides how the intent is started; this class never starts an activity
        // itself.
        callback.jumpActivity(resolveIntent);
        return 1;
    }

    public static Intent resolveIntent(Context context, Uri uri, String... strArr) {
        Intent intent;
        ArrayList<SearchTag> arrayList;
        if (context == null || uri == null) {
            return null;
        }
        // startsWith("http") covers both http and https; the whole URI string becomes the url
        // extra, and strArr[0], when present, becomes the title.
        if (uri.getScheme() != null && uri.getScheme().startsWith("http")) {
            intent = new Intent(context, BaseWebViewActivity.class);
            intent.putExtra("url", uri.toString());
            if (strArr != null && strArr.length > 0) {
                intent.putExtra("title", strArr[0]);
            }
            return intent;
        }
        // A null host matches no branch below, because equalsIgnoreCase(null) is false, and so it
        // yields null.
        String host = uri.getHost();
        String path = uri.getPath();
        // The type parameter is read for every URI, but only the hy, hyhs and hs list routes use
        // it.
        String queryParameter = uri.getQueryParameter("type");
        if ("hy".equalsIgnoreCase(host) || "hyhs".equalsIgnoreCase(host)) {
            if ("/sj/list".equalsIgnoreCase(path)) {
                intent = new Intent(context, HotelWeddingActivity.class);
                intent.putExtra("fromIn", "hotel");
                // Unlike the hs list route, this one keeps the tag out of the intent and stores it
                // in the HotelFilterState object returned by ClassRegistry.forCode, replacing
                // whatever priceTags it held. With no type parameter the existing tags are left
                // untouched.
                if (!TextUtils.isEmpty(queryParameter)) {
                    arrayList = new ArrayList<>();
                    arrayList.add(new SearchTag("", queryParameter, "", ""));
                    ((HotelFilterState) ClassRegistry.forCode("21")).priceTags = arrayList;
                }
            } else if ("/sj/detail".equalsIgnoreCase(path)) {
                intent = new Intent(context, HotelDetailActivity.class);
                intent.putExtra("hotel_id", uri.getQueryParameter("sid"));
            } else {
                intent = null;
            }
        } else if ("hs".equalsIgnoreCase(host)) {
            if ("/sj/list".equalsIgnoreCase(path)) {
                intent = new Intent(context, WeddingMainActivity.class);
                intent.putExtra("fromIn", "wedding");
                if (!TextUtils.isEmpty(queryParameter)) {
                    arrayList = new ArrayList<>();
                    // Same single-tag list as the hy route: only the second SearchTag argument
                    // carries the raw type value. Here it travels with the intent as
                    // biz_feature_filter_tag.
                    arrayList.add(new SearchTag("", queryParameter, "", ""));
                    intent.putExtra("biz_feature_filter_tag", arrayList);
                }
            } else if ("/sj/detail".equalsIgnoreCase(path)) {
                intent = new Intent(context, WeddingBizDetailActivity.class);
                intent.putExtra("biz_id", uri.getQueryParameter("sid"));
            } else if ("/tx/detail".equalsIgnoreCase(path)) {
                intent = new Intent(context, WeddingSeriesDetailActivity.class);
                intent.putExtra("biz_id", uri.getQueryParameter("sid"));
                intent.putExtra("series_id", uri.getQueryParameter("tid"));
            } else if ("/zp/list".equalsIgnoreCase(path)) {
                intent = new Intent(context, WeddingMainActivity.class);
                intent.putExtra("fromIn", "wedding");
                // Same screen as /sj/list, but with select_tab_index 2 and never a filter tag.
                intent.putExtra("select_tab_index", 2);
            } else if ("/3Steps".equalsIgnoreCase(path)) {
                intent = new Intent(context, WeddingThreddStepActivity.class);
            } else {
                intent = null;
            }
        } else if ("hq".equalsIgnoreCase(host)) {
            if ("/sj/list".equalsIgnoreCase(path)) {
                intent = new Intent(context, WeddingCelebrationMainActivity.class);
                // The hq list and case-list routes share WeddingCelebrationMainActivity and differ
                // only in the Tab value passed as select_tab.
                intent.putExtra("select_tab", WeddingCelebrationMainActivity.Tab.BIZ);
            } else if ("/sj/detail".equalsIgnoreCase(path)) {
                intent = new Intent(context, WeddingCelebrationDetailActivity.class);
                intent.putExtra("biz_id", uri.getQueryParameter("sid"));
            } else if ("/tx/detail".equalsIgnoreCase(path)) {
                intent = new Intent(context, WeddingCelebrationSeriesDetailActivity.class);
                intent.putExtra("biz_id", uri.getQueryParameter("sid"));
                intent.putExtra("cases_id", uri.getQueryParameter("tid"));
            } else if ("/al/list".equalsIgnoreCase(path)) {
                intent = new Intent(context, WeddingCelebrationMainActivity.class);
                intent.putExtra("select_tab", WeddingCelebrationMainActivity.Tab.CASES);
            } else if ("/al/detail".equalsIgnoreCase(path)) {
                // Here cases_id comes from the aid parameter, whereas /tx/detail above fills it
                // from tid.
                intent = new Intent(context, WeddingCelebrationSimpleWorksDetailActivity.class);
                intent.putExtra("cases_id", uri.getQueryParameter("aid"));
            } else if ("/Style".equalsIgnoreCase(path)) {
                intent = new Intent(context, WeddingCelebrationStyleActivity.class);
                intent.putExtra("style_name", uri.getQueryParameter("id"));
            } else if ("/3Steps".equalsIgnoreCase(path)) {
                intent = new Intent(context, WeddingCelebrationThreddStepActivity.class);
            } else {
                intent = null;
            }
        } else if ("hc".equalsIgnoreCase(host)) {
            if ("/sj/list".equalsIgnoreCase(path)) {
                intent = new Intent(context, WeddingCarListActivity.class);
            } else if ("/sj/detail".equalsIgnoreCase(path)) {
                intent = new Intent(context, WeddingCarDetailActivity.class);
                intent.putExtra("car_id", uri.getQueryParameter("sid"));
            } else {
                intent = null;
            }
        } else if ("hwhl".equalsIgnoreCase(host)) {
            if ("/sj/list".equalsIgnoreCase(path)) {
                intent = new Intent(context, OverseasWeddingIndexActivity.class);
            } else if ("/sj/detail".equalsIgnoreCase(path)) {
                // The detail screen is a fragment: it is built here, given the tid value and
                // stored in the static FragmentContainerActivity.pendingFragment before the
                // container intent is made. Any later resolve of a fragment route overwrites that
                // field, so resolving two such URIs before starting the first leaves only the
                // second fragment there.
                OverseasWeddingDetailFragment fragment = new OverseasWeddingDetailFragment();
                fragment.setRequestTag(uri.getQueryParameter("tid"));
                FragmentContainerActivity.pendingFragment = fragment;
                intent = new Intent(context, FragmentContainerActivity.class);
            } else if ("/3Steps".equalsIgnoreCase(path)) {
                intent = new Intent(context, OverseasWeddingThreddStepActivity.class);
            } else {
                intent = null;
            }
        } else if ("my".equalsIgnoreCase(host)) {
            if ("/sj/list".equalsIgnoreCase(path)) {
                intent = new Intent(context, HoneyMoonIndexActivity.class);
            } else if ("/sj/detail".equalsIgnoreCase(path)) {
                // Same fragment hand-off as the hwhl detail route, with tid passed through
                // setPageId.
                HoneymoonDetailFragment honeymoonFragment = new HoneymoonDetailFragment();
                honeymoonFragment.setPageId(uri.getQueryParameter("tid"));
                FragmentContainerActivity.pendingFragment = honeymoonFragment;
                intent = new Intent(context, FragmentContainerActivity.class);
            } else {
                intent = null;
            }
        } else if ("lp".equalsIgnoreCase(host)) {
            if ("/sj/list".equalsIgnoreCase(path)) {
                // The three lp list routes all open TravelMainActivity and differ only in the Tab
                // passed as select_tab: BIZ, SERIES or WORKS.
                intent = new Intent(context, TravelMainActivity.class);
                intent.putExtra("select_tab", TravelMainActivity.Tab.BIZ);
            } else if ("/sj/detail".equalsIgnoreCase(path)) {
                intent = new Intent(context, TravelBizDetailActivity.class);
                intent.putExtra("biz_id", uri.getQueryParameter("sid"));
            } else if ("/tx/list".equalsIgnoreCase(path)) {
                intent = new Intent(context, TravelMainActivity.class);
                intent.putExtra("select_tab", TravelMainActivity.Tab.SERIES);
            } else if ("/tx/detail".equalsIgnoreCase(path)) {
                intent = new Intent(context, TravelDetailActivity.class);
                intent.putExtra("biz_id", uri.getQueryParameter("sid"));
                intent.putExtra("series_id", uri.getQueryParameter("tid"));
            } else if ("/zp/list".equalsIgnoreCase(path)) {
                intent = new Intent(context, TravelMainActivity.class);
                intent.putExtra("select_tab", TravelMainActivity.Tab.WORKS);
            } else if ("/3Steps".equalsIgnoreCase(path)) {
                intent = new Intent(context, TravelThreddStepActivity.class);
            } else if ("/mdd".equalsIgnoreCase(path)) {
                // The destination is passed by the raw id parameter under key_title_name.
                intent = new Intent(context, TravelDestActivity.class);
                intent.putExtra("key_title_name", uri.getQueryParameter("id"));
            } else {
                intent = null;
            }
        } else if ("bbs".equalsIgnoreCase(host)) {
            if ("/list".equalsIgnoreCase(path)) {
                // The forum id comes from the id parameter and its name from title. Both go into
                // the fragment's arguments Bundle, under fid and forum_name, before the fragment
                // is placed in pendingFragment.
                TopicPlateFragment communityPopupPresenter = new TopicPlateFragment();
                Bundle bundle = new Bundle();
                bundle.putString("fid", uri.getQueryParameter("id"));
                bundle.putString("forum_name", uri.getQueryParameter("title"));
                communityPopupPresenter.setArguments(bundle);
                FragmentContainerActivity.pendingFragment = communityPopupPresenter;
                intent = new Intent(context, FragmentContainerActivity.class);
            } else if ("/detail".equalsIgnoreCase(path)) {
                intent = new Intent(context, ThreadDetailActivity.class);
                intent.putExtra("tid", uri.getQueryParameter("tid"));
            } else {
                intent = null;
            }
        } else if ("story".equalsIgnoreCase(host)) {
            if ("/detail".equalsIgnoreCase(path)) {
                intent = new Intent(context, StoryDetailActivity.class);
                intent.putExtra("story_id", uri.getQueryParameter("id"));
            } else {
                intent = null;
            }
        } else if ("sz".equalsIgnoreCase(host)) {
            "/push".equalsIgnoreCase(path);
            // Every sz URI resolves to null whatever its path, so openUri returns -1 and, for a
            // torvara scheme, shows its toast.
            intent = null;
        } else if ("tool".equalsIgnoreCase(host)) {
            if ("/jr".equalsIgnoreCase(path)) {
                intent = new Intent(context, LuckyDaysActivity.class);
                // The title extra is a fixed string keyed CalendarMonthActivity_title; nothing
                // from the URI is passed.
                intent.putExtra("CalendarMonthActivity_title", "结婚吉日");
            } else if ("/ys".equalsIgnoreCase(path)) {
                // The ys and yj routes take no parameters and differ only in which new fragment is
                // placed in pendingFragment.
                FragmentContainerActivity.pendingFragment = new BudgetFragment();
                intent = new Intent(context, FragmentContainerActivity.class);
            } else if ("/yj".equalsIgnoreCase(path)) {
                FragmentContainerActivity.pendingFragment = new HotelFilterFragment();
                intent = new Intent(context, FragmentContainerActivity.class);
            } else if ("/gw".equalsIgnoreCase(path)) {
                // The consult screen gets a model built only from fixed values: service type
                // hotel, place 24 and two fixed texts. Nothing from the URI is used.
                AppointmentServiceTypeModel appointmentServiceTypeModel = new AppointmentServiceTypeModel();
                appointmentServiceTypeModel.setServiceType("hotel");
                appointmentServiceTypeModel.setServiceTypeDescribe("宴会厅介绍");
                appointmentServiceTypeModel.setServiceTypePlace(24);
                appointmentServiceTypeModel.setServiceTypeTitle("婚宴酒店顾问");
                intent = new Intent(context, CustomerServiceConsultActivity.class);
                intent.putExtra(CustomerServiceConsultActivity.serviceTypeKey, appointmentServiceTypeModel);
            } else if ("/xt".equalsIgnoreCase(path)) {
                intent = new Intent(context, InvitationIndexActivity.class);
            } else if ("/xf".equalsIgnoreCase(path)) {
                intent = new Intent(context, HappyTimeActivity.class);
            } else if ("/zw".equalsIgnoreCase(path)) {
                intent = new Intent(context, WeddingSeatMainActivity.class);
            } else if ("/hd".equalsIgnoreCase(path)) {
                intent = new Intent(context, MarriageRegistryActivity.class);
            } else if ("/tj".equalsIgnoreCase(path)) {
                // The tools tab's 更多婚嫁工具 entry: the recommended apps.
                intent = new Intent(context, RecommendedAppActivity.class);
            } else {
                intent = null;
            }
        } else if ("hp".equalsIgnoreCase(host)) {
            if ("/list".equalsIgnoreCase(path)) {
                intent = new Intent(context, DiscoveryProductListActivity.class);
                intent.putExtra("cat_id", uri.getQueryParameter("cid"));
                intent.putExtra("cat_name", uri.getQueryParameter("title"));
            } else {
                intent = null;
            }
        } else if ("tab".equalsIgnoreCase(host)) {
            if ("/sy".equalsIgnoreCase(path)) {
                // All five tab paths build the same HomeTabsActivity intent; only the full URI,
                // put in uri_target_tab below, tells them apart. A new tab path therefore needs
                // its own branch here, or it resolves to null.
                intent = new Intent(context, HomeTabsActivity.class);
            } else if ("/fx".equalsIgnoreCase(path)) {
                intent = new Intent(context, HomeTabsActivity.class);
            } else if ("/xr".equalsIgnoreCase(path)) {
                intent = new Intent(context, HomeTabsActivity.class);
            } else if ("/zs".equalsIgnoreCase(path)) {
                intent = new Intent(context, HomeTabsActivity.class);
            } else if ("/wd".equalsIgnoreCase(path)) {
                intent = new Intent(context, HomeTabsActivity.class);
            } else {
                intent = null;
            }
            if (intent != null) {
                intent.putExtra("uri_target_tab", uri.toString());
            }
        } else if ("xfed".equalsIgnoreCase(host)) {
            // The xfed host ignores its path and query: the page URL is
            // HotelApiHelper.mobileBaseUrl plus /my/user/happycredit, with a fixed title and
            // titleRightIconShow false.
            intent = new Intent(context, BaseWebViewActivity.class);
            intent.putExtra("url", HotelApiHelper.mobileBaseUrl + "/my/user/happycredit");
            intent.putExtra("title", "我的幸福额度");
            intent.putExtra("titleRightIconShow", false);
        } else if ("kq".equalsIgnoreCase(host)) {
            if ("/list".equalsIgnoreCase(path)) {
                // The coupon list uses the same pendingFragment hand-off as the other fragment
                // routes.
                FragmentContainerActivity.pendingFragment = new CouponsBoxFragment();
                intent = new Intent(context, FragmentContainerActivity.class);
            } else {
                intent = null;
            }
        } else if (!"libao".equalsIgnoreCase(host)) {
            intent = null;
        } else if ("/list".equalsIgnoreCase(path)) {
            intent = new Intent(context, GiftCenterActivity.class);
        } else if ("/dingdanli".equalsIgnoreCase(path)) {
            intent = new Intent(context, OrderGiftMainActivity.class);
        } else {
            intent = null;
        }
        // Only the intent is returned. Changes already made to pendingFragment or the hotel filter
        // state stay in place even if the caller never starts it.
        return intent;
    }
}
