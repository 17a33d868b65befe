/*
 * Builds each app-level API call as a path constant plus name/value pairs and forwards it to the
 * inherited send, requestWithPairs or requestWithList, with a parser chosen per endpoint. The
 * given BusinessHandler receives the parsed result. Many methods are thin aliases: the leads
 * family all runs submitLeads, and pay, sendPayRequest, createOrder and the three-string send all
 * end in the pay-methods request. Values pass through pair, so a null argument goes out as an
 * empty string, and many read-only calls add the current city.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.torvara.android.model.more.AdMasModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * App-level requests on the default host: start-up (activation, cloud and tab config, cities),
 * the home feed and ads, tools, leads and order submissions, and pay. Callers build it with a
 * config or a {@link RequestConfig.Builder}.
 */
public class HttpRequest2 extends ApiClient {

    /**
     * Some paths serve more than one method: PATH_INDEX serves post and request, PATH_ADS serves
     * both ad calls, and PATH_HOTEL_TAGS serves loadFilterTags and requestWeddingCarData.
     */
    public static final String PATH_ACTIVATE = "/new/app/activate";
    public static final String PATH_BIND_DEVICE = "/new/app/bindDevice";
    public static final String PATH_CLOUD_CONFIG = "/new/app/cloudConfig";
    public static final String PATH_TAB_CONFIG = "/new/app/tabConfig";
    public static final String PATH_CITY_LIST = "/new/app/cityList";
    public static final String PATH_HOT_CITIES = "/new/app/hotCity";
    public static final String PATH_ADS = "/new/ad/list";
    public static final String PATH_INDEX = "/new/app/index";
    public static final String PATH_TAGS = "/new/app/tags";
    public static final String PATH_LUCKY_DAYS = "/new/app/luckyDays";
    public static final String PATH_MORE_APPS = "/new/app/moreApps";
    public static final String PATH_INSTALL = "/new/app/install";
    public static final String PATH_VERSION = "/new/app/version";
    public static final String PATH_ADVICE = "/new/app/advice";
    public static final String PATH_MARRIAGE_REGISTRY = "/new/app/marriageRegistry";
    public static final String PATH_HOTEL_TAGS = "/new/hotel/tags";
    public static final String PATH_HOTEL_PRICE_TAGS = "/new/hotel/priceTags";
    public static final String PATH_LEADS = "/new/leads/submit";
    public static final String PATH_LEADS_COUPONS = "/new/coupon/leadsCoupons";
    public static final String PATH_APPOINTMENT = "/new/order/appointment";
    public static final String PATH_APPOINTMENTS = "/new/order/appointments";
    public static final String PATH_PAY_METHODS = "/new/pay/methods";
    public static final String PATH_PAY_CANCEL = "/new/pay/cancel";
    public static final String PATH_PAY_DETAIL = "/new/pay/detail";
    public static final String PATH_PAY_LIST = "/new/pay/list";
    public static final String PATH_POS_PAY_STATUS = "/new/pay/posStatus";
    public static final String PATH_CASH_BACK = "/new/pay/cashBack";

    public HttpRequest2() {
        super();
    }

    public HttpRequest2(ApiClient.RequestConfig config) {
        super(config);
    }

    /** Short name of the chosen city ("" before one is chosen). */
    public static String currentCity() {
        // Any exception from the lookup, or a null short name, yields an empty string. Requests
        // built before a city is chosen still carry a city parameter, just empty.
        try {
            String city = AppConfig.getCity().getShortName();
            return city == null ? "" : city;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Null becomes an empty value and any other object its String.valueOf text. Example:
     * pair("pagesize", 15) sends "15", and pair("mobile", null) sends "".
     */
    public static BasicNameValuePair pair(String name, Object value) {
        return new BasicNameValuePair(name, value == null ? "" : String.valueOf(value));
    }

    // ---- start-up ----

    /** Install statistics: reports this device once (tb_setting isActivating). */
    public void activate(BusinessHandler onSuccess, BusinessHandler onError, String extra) {
        // Only one handler is passed on: onSuccess when it is non-null, otherwise onError, which
        // then receives the reply whatever its outcome.
        send(onSuccess != null ? onSuccess : onError, new CodeMsgParser(), PATH_ACTIVATE,
                pair("device_id", ChannelHelper.getDeviceId()), pair("channel", ChannelHelper.getChannel()),
                pair("version", ChannelHelper.getVersionName()), pair("platform", ChannelHelper.getPlatform()),
                pair("extra", extra));
    }

    public void bindDevice(BusinessHandler handler, String userId, String screenSize) {
        // Goes through requestWithPairs instead of send, as install, request(advice),
        // submitAppointment and the pay cancel also do.
        requestWithPairs(handler, new CodeMsgParser(), PATH_BIND_DEVICE, pair("user_id", userId),
                pair("device_id", ChannelHelper.getDeviceId()), pair("screen", screenSize),
                pair("channel", ChannelHelper.getChannel()));
    }

    /** The copy texts (copywriter tips) the intro reads; their parser stores them. */
    public void requestCloudConfig(BusinessHandler handler) {
        send(handler, new CopywriterTipsParser(), PATH_CLOUD_CONFIG, pair("version", ChannelHelper.getVersionName()),
                pair("platform", ChannelHelper.getPlatform()));
    }

    public void requestTabConfig(BusinessHandler handler) {
        send(handler, new CodeMsgParser(), PATH_TAB_CONFIG, pair("version", ChannelHelper.getVersionName()));
    }

    /** Cities newer than the stored city-list version (CityListParser saves them). */
    public void checkCityVersion(BusinessHandler handler, String version) {
        send(handler, new CityListParser(), PATH_CITY_LIST, pair("version", version));
    }

    public void requestHotCities(BusinessHandler handler) {
        // Hot cities are read by CityListParser2, not by the CityListParser of the versioned city
        // list.
        send(handler, new CityListParser2(), PATH_HOT_CITIES);
    }

    // ---- home, ads, tools ----

    /** Ad groups by slot id (comma-separated), as a map from slot id to group. */
    public void send(BusinessHandler handler, String adIds) {
        // AdMasJsonParser returns the whole slot map. requestData uses the same endpoint but
        // narrows the result to one slot.
        send(handler, new AdMasJsonParser(), PATH_ADS, pair("adids", adIds), pair("city", currentCity()));
    }

    /** The ads of one slot as a list (an empty list when the slot has none). */
    public void requestData(BusinessHandler handler, final String adId) {
        send(handler, new JsonParser<List<AdMasModel>>() {
            @Override
            public List<AdMasModel> parse(String json) throws Exception {
                // The full map is parsed, then reduced to the requested slot. A missing slot and a
                // slot with a null list both give a new empty list rather than null. Example: adId
                // "12" with a reply holding only slot "7" yields [].
                Map<String, AdMasModel> ads = new AdMasJsonParser().parse(json);
                AdMasModel slot = ads.get(adId);
                return slot == null || slot.getAdMasModels() == null
                        ? new ArrayList<AdMasModel>() : slot.getAdMasModels();
            }
        }, PATH_ADS, pair("adids", adId), pair("city", currentCity()));
    }

    /** The celebration page's image tag strip; its handler reads a TagModel list. */
    public void requestHomeBanners(BusinessHandler handler, String adId) {
        // Reuses the tag-list call with the ad id as the type parameter, so TagListParser reads
        // the reply.
        requestTagList(handler, adId);
    }

    /** Home index: top icons, business entries and flags. */
    public void post(BusinessHandler handler) {
        // post and request(handler) use the same index path and parser; only the part value,
        // "index" or "module", tells them apart.
        send(handler, new HomeIndexParser(), PATH_INDEX, pair("part", "index"), pair("city", currentCity()));
    }

    /** Home modules (hotel, wedding, celebration and car blocks). */
    public void request(BusinessHandler handler) {
        send(handler, new HomeIndexParser(), PATH_INDEX, pair("part", "module"), pair("city", currentCity()));
    }

    public void requestTagList(BusinessHandler handler, String type) {
        // Shared by requestHomeBanners and requestPageTags, which only forward to it.
        send(handler, new TagListParser(), PATH_TAGS, pair("type", type), pair("city", currentCity()));
    }

    public void requestPageTags(BusinessHandler handler, String type) {
        requestTagList(handler, type);
    }

    public void requestLuckyDays(BusinessHandler handler, String year, String month) {
        send(handler, new LuckyDayParser(), PATH_LUCKY_DAYS, pair("year", year), pair("month", month));
    }

    public void requestPage(BusinessHandler handler, String page) {
        // Paged: page is the caller's value and pagesize is DisplayUtils.PAGE_SIZE, the same size
        // requestAppointments and requestOrderPayList send.
        send(handler, new MoreAppsResponseParser(), PATH_MORE_APPS, pair("page", page),
                pair("pagesize", DisplayUtils.PAGE_SIZE));
    }

    public void install(BusinessHandler handler, String appId) {
        // Like bindDevice, adds the device id from ChannelHelper and goes through
        // requestWithPairs.
        requestWithPairs(handler, new CodeMsgParser(), PATH_INSTALL, pair("app_id", appId),
                pair("device_id", ChannelHelper.getDeviceId()));
    }

    /**
     * Version check for the About page: the latest version, the lowest one still served, the
     * download and the notes land in the session (code "51"), which the handler reads.
     */
    public void execute(BusinessHandler handler) {
        send(handler, new JsonParser<SessionState>() {
            @Override
            public SessionState parse(String json) throws Exception {
                // The parser does not build a new object; it fills the shared session state
                // registered under code "51" and returns that same instance. With no data object
                // in the reply, the state comes back unchanged and keeps its earlier values. A key
                // missing inside data sets an empty string, since optString returns "" for absent
                // keys.
                SessionState state = (SessionState) ClassRegistry.forCode("51");
                JSONObject data = new JSONObject(json).optJSONObject("data");
                if (data != null) {
                    state.setTitle(data.optString("version"));
                    state.setSubtitle(data.optString("minVersion"));
                    state.setContent(data.optString("url"));
                    state.setMessage(data.optString("description"));
                }
                return state;
            }
        }, PATH_VERSION, pair("version", ChannelHelper.getVersionName()),
                pair("platform", ChannelHelper.getPlatform()));
    }

    /** Feedback from the advice page. */
    public void request(BusinessHandler handler, String userId, String content, Object mobile, String realName) {
        requestWithPairs(handler, new CodeMsgParser(), PATH_ADVICE, pair("user_id", userId),
                pair("content", content), pair("mobile", mobile), pair("real_name", realName));
    }

    public void requestMarriageRegistrations(BusinessHandler handler, String cityCode) {
        send(handler, new MarriageRegistryParser(), PATH_MARRIAGE_REGISTRY, pair("city", cityCode));
    }

    public void loadFilterTags(BusinessHandler handler, String city) {
        send(handler, new FilterTagsParser(), PATH_HOTEL_TAGS, pair("city", city));
    }

    public void requestPriceLabels(BusinessHandler handler, String city) {
        send(handler, new FilterTagsParser(), PATH_HOTEL_PRICE_TAGS, pair("city", city));
    }

    /** The car order form's address areas: the city's regions, which FilterTagsParser hands to the form. */
    public void requestWeddingCarData(BusinessHandler handler, String city) {
        // Sends the same path, parser and parameter as loadFilterTags; only the handler differs.
        send(handler, new FilterTagsParser(), PATH_HOTEL_TAGS, pair("city", city));
    }

    // ---- leads and orders: (order source, service type, detail json) ----

    public void send(BusinessHandler handler, int orderFrom, String serviceType, String detail) {
        // This overload and submit, submitOrder, sendRequest, request, postOrder and postData with
        // the same four arguments all delegate to submitLeads, so each one produces an identical
        // leads submission.
        submitLeads(handler, orderFrom, serviceType, detail);
    }

    public void submitLeads(BusinessHandler handler, int orderFrom, String serviceType, String detail) {
        // The caller's three values come first, then the channel and device id from ChannelHelper.
        // This list form goes through requestWithList rather than the varargs send.
        ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(pair("order_from", orderFrom));
        list.add(pair("service_type", serviceType));
        list.add(pair("detail", detail));
        list.add(pair("channel", ChannelHelper.getChannel()));
        list.add(pair("device_id", ChannelHelper.getDeviceId()));
        requestWithList(handler, new OrderParser(), PATH_LEADS, list);
    }

    public void submit(BusinessHandler handler, int orderFrom, String serviceType, String detail) {
        submitLeads(handler, orderFrom, serviceType, detail);
    }

    public void submitOrder(BusinessHandler handler, int orderFrom, String serviceType, String detail) {
        submitLeads(handler, orderFrom, serviceType, detail);
    }

    public void sendRequest(BusinessHandler handler, int orderFrom, String serviceType, String detail) {
        submitLeads(handler, orderFrom, serviceType, detail);
    }

    public void request(BusinessHandler handler, int orderFrom, String serviceType, String detail) {
        submitLeads(handler, orderFrom, serviceType, detail);
    }

    public void postOrder(BusinessHandler handler, int orderFrom, String serviceType, String detail) {
        submitLeads(handler, orderFrom, serviceType, detail);
    }

    public void postData(BusinessHandler handler, int orderFrom, String serviceType, String detail) {
        submitLeads(handler, orderFrom, serviceType, detail);
    }

    /** Coupons offered for a lead before it is submitted. */
    public void requestCoupons(BusinessHandler handler, int orderFrom, String serviceType, String detail) {
        // Sends the same three lead values as submitLeads but without channel or device id, to the
        // coupon path, and reads the reply as code/msg.
        send(handler, new CodeMsgParser(), PATH_LEADS_COUPONS, pair("order_from", orderFrom),
                pair("service_type", serviceType), pair("detail", detail));
    }

    public void submitAppointment(BusinessHandler handler, String bizId, String sourceCode, String bizType) {
        // The caller's sourceCode goes out under the name "source", and the device id is added
        // here.
        requestWithPairs(handler, new OrderStatusParser(), PATH_APPOINTMENT, pair("biz_id", bizId),
                pair("source", sourceCode), pair("biz_type", bizType), pair("device_id", ChannelHelper.getDeviceId()));
    }

    public void requestAppointments(BusinessHandler handler, String type, String page) {
        send(handler, new AppointmentOrderParser(), PATH_APPOINTMENTS, pair("type", type), pair("page", page),
                pair("pagesize", DisplayUtils.PAGE_SIZE));
    }

    // ---- pay ----

    /** Pay channels for an amount and a coupon type. */
    public void request(BusinessHandler handler, String amount, String couponType) {
        // End of the pay chain: pay and sendPayRequest call the three-string send, which calls
        // this, and createOrder calls it directly. In each case the second string goes out as
        // coupon_type. Example: pay(h, "100", "-1") sends amount=100 and coupon_type=-1.
        send(handler, new OrderPayMethodsParser(), PATH_PAY_METHODS, pair("amount", amount), pair("coupon_type", couponType));
    }

    public void createOrder(BusinessHandler handler, String amount, String discountCode) {
        request(handler, amount, discountCode);
    }

    /** Pay channels for an amount and a pay method ("-1" = any). */
    public void send(BusinessHandler handler, String amount, String payMethod) {
        request(handler, amount, payMethod);
    }

    public void pay(BusinessHandler handler, String amount, String payMethod) {
        send(handler, amount, payMethod);
    }

    public void sendPayRequest(BusinessHandler handler, String amount, String payMethod) {
        send(handler, amount, payMethod);
    }

    public void requestPayDetail(BusinessHandler handler, String filterTag, String keyword, String payType) {
        // Adds the user id from UserSession, as requestOrderPayList and executeWithType also do.
        // filterTag is sent as "tag" and payType as "type".
        send(handler, new OrderPayDetailParser(), PATH_PAY_DETAIL, pair("tag", filterTag), pair("keyword", keyword),
                pair("type", payType), pair("user_id", UserSession.getUserId()));
    }

    public void requestOrderPayList(BusinessHandler handler, String feature, String filterTag, String page,
                                    String orderState, String bizId) {
        // Paging uses page plus the shared PAGE_SIZE, and any filter left null is sent empty
        // through pair.
        send(handler, new OrderPayParser(), PATH_PAY_LIST, pair("feature", feature), pair("tag", filterTag),
                pair("page", page), pair("pagesize", DisplayUtils.PAGE_SIZE), pair("state", orderState), pair("biz_id", bizId),
                pair("user_id", UserSession.getUserId()));
    }

    /** Status of a POS (barcode) payment by trade number; read as code/msg with the status JSON in data. */
    public void queryPayStatus(BusinessHandler handler, String tradeNo) {
        send(handler, new CodeMsgParser(), PATH_POS_PAY_STATUS, pair("trade_no", tradeNo));
    }

    /** Cancels the pay request of one order (keyword). PayCancelParser is not written yet, so the reply is read as code/msg. */
    public void sendRequest(BusinessHandler handler, String keyword) {
        requestWithPairs(handler, new CodeMsgParser(), PATH_PAY_CANCEL, pair("keyword", keyword));
    }

    public void executeWithType(BusinessHandler handler, String payType, String offset) {
        // Paged by offset rather than by page, with the page size fixed at 15 instead of
        // DisplayUtils.PAGE_SIZE.
        send(handler, new OrderCashBackParser(), PATH_CASH_BACK, pair("type", payType), pair("offset", offset),
                pair("pagesize", 15), pair("user_id", UserSession.getUserId()));
    }
}
