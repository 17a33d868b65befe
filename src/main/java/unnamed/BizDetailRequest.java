/*
 * Builds the request parameters for wedding-business endpoints: listings, details, coupons, goods,
 * photo albums, comments, favorites, reviews, photo uploads and orders. Each method pairs a
 * relative path with a new parser and passes name-value pairs to an inherited ApiClient sender
 * (send, sendWithList, requestWithPairs or sendWithListAndFiles). The parser then turns the
 * response into a model for the BusinessHandler. Many calls read shared global state instead of
 * arguments: the user id and mobile come from UserSession and the current city from AppConfig.
 * Because AppConfig.getCity() is dereferenced directly, a city must be set before those methods
 * run.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.torvara.library.controller.BusinessHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BizDetailRequest extends ApiClient {

    public BizDetailRequest() {
    }

    public BizDetailRequest(ApiClient.RequestConfig config) {
        super(config);
    }

    public final String newListUrl = "/new/wedding/newlist";

    /**
     * Sends page, then the city under "keyword", then every sort pair, so sort must not be null.
     * The parser learns whether a keyword was given and whether this is the first page: page 1
     * with an empty city builds WeddingBizListParser(false, true).
     */
    public void listNewWeddings(BusinessHandler handler, int page, String city, ArrayList<NameValuePair> sort) {
        ArrayList<NameValuePair> parms = new ArrayList<NameValuePair>();
        parms.add(new BasicNameValuePair("page", NumberUtils.format(page)));
        parms.add(new BasicNameValuePair("keyword", city));
        parms.addAll(sort);
        sendWithList(handler, new WeddingBizListParser(!TextUtils.isEmpty(city), page == 1), newListUrl, parms);
    }

    public final String tagUrl = "/biz/wedding/tag";

    public void listTags(BusinessHandler handler) {
        // Filter tags for the current city are requested from newTagUrl, keyed by the city id
        // rather than its name.
        send(handler, new WeddingFilterParser(), newTagUrl, new BasicNameValuePair("cityId", AppConfig.getCity().getId()));
    }

    public final String hunshaDetailUrl = "/new/wedding/hunshadetail";

    /**
     * Uses the same endpoint and pairs as getDetailWithoutTravel; only travelFlag ("1" here, "0"
     * there) and the parser differ, so a change to the shared pairs has to be made in both.
     */
    public void getDetailWithTravel(BusinessHandler handler, String id) {
        String travelFlag = "1";
        String user_id = UserSession.getUserId();
        send(handler, new TravelBizDetailParser(), hunshaDetailUrl,
                new BasicNameValuePair("id", id), new BasicNameValuePair("user_id", user_id), new BasicNameValuePair("travelFlag", travelFlag),
                new BasicNameValuePair("city", AppConfig.getCity().getNameCn()));
    }

    public void getDetailWithoutTravel(BusinessHandler handler, String id) {
        String travelFlag = "0";
        String user_id = UserSession.getUserId();
        send(handler, new DetailWithoutTravelParser(), hunshaDetailUrl,
                new BasicNameValuePair("id", id), new BasicNameValuePair("user_id", user_id), new BasicNameValuePair("travelFlag", travelFlag),
                new BasicNameValuePair("city", AppConfig.getCity().getNameCn()));
    }

    /**
     * Uses a literal path and sends only the id, with no user or city.
     */
    public void getDetail(BusinessHandler handler, String id) {
        send(handler, new WeddingDetailParser(false), "/new/wedding/detail", new BasicNameValuePair("id", id));
    }


    public final String commodityListUrl = "/biz/wedding/commoditylist";

    /**
     * Offset and limit go out as decimal strings. CouponListParser2 gets true only for offset 0,
     * so offset 0 with limit 20 marks the first page while offset 20 does not.
     */
    public void listWeddings(BusinessHandler handler, int offset, int limit) {
        ArrayList<NameValuePair> parms = new ArrayList<NameValuePair>();
        parms.add(new BasicNameValuePair("offset", "" + offset));
        parms.add(new BasicNameValuePair("limit", "" + limit));
        parms.add(new BasicNameValuePair("city", AppConfig.getCity().getNameCn()));
        sendWithList(handler, new CouponListParser2(offset == 0), "/new/wedding/list", parms);
    }

    public final String couponDetailUrl = "/new/wedding/coupondetail";

    /** One coupon (特惠) series by id; the parser keeps it in the coupon holder "89". */
    public void requestCouponDetail(BusinessHandler handler, String seriesId) {
        send(handler, new WeddingCouponDetailParser(), couponDetailUrl, new BasicNameValuePair("id", seriesId),
                new BasicNameValuePair("city", AppConfig.getCity().getNameCn()));
    }

    public final String seriesIntroUrl = "/new/wedding/seriesintro";

    /** The series intro of a coupon; read back from the coupon holder "89". */
    public void requestSeriesIntro(BusinessHandler handler, String seriesId) {
        send(handler, new CouponSeriesIntroParser(), seriesIntroUrl, new BasicNameValuePair("id", seriesId));
    }

    public final String goodsListUrl = "/new/wedding/goodslist";

    /**
     * Shared with getGoodsByPage: seriesId goes out as "goodsId" and startPage as "offset". This
     * method fixes the limit at 15 and adds price bounds, sort and city; getGoodsByPage uses a
     * limit of 30 and sends none of those.
     */
    public void listGoods(BusinessHandler handler, String bizId, String seriesId, String startPage, String startPrice, String endPrice, String orderBy) {
        String limit = "15";
        send(handler, new WeddingSeriesListParser(), goodsListUrl, new BasicNameValuePair("bizId", bizId),
                new BasicNameValuePair("goodsId", seriesId), new BasicNameValuePair("offset", startPage),
                new BasicNameValuePair("limit", limit), new BasicNameValuePair("minPrice", startPrice),
                new BasicNameValuePair("maxPrice", endPrice), new BasicNameValuePair("sort", orderBy),
                new BasicNameValuePair("city", AppConfig.getCity().getNameCn()));
    }

    public void getGoodsByPage(BusinessHandler handler, String bizId, String seriesId, String startPage) {

        String limit = "30";
        send(handler, new WeddingSeriesListParser(), goodsListUrl, new BasicNameValuePair("bizId", bizId),
                new BasicNameValuePair("goodsId", seriesId), new BasicNameValuePair("offset", startPage),
                new BasicNameValuePair("limit", limit));
    }

    public final String headImageUrl = "/new/wedding/headimage";

    public void getHeadImage(BusinessHandler handler, String bizId) {
        // Reuses WeddingSeriesListParser for the head image response, with the business id sent as
        // "id".
        send(handler, new WeddingSeriesListParser(), headImageUrl, new BasicNameValuePair("id", bizId));
    }

    public final String commodityUrl = "/new/wedding/commodity";

    /**
     * Sends bizId and seriesId as "biz_id" and "com_id", plus the session user and the city name.
     */
    public void getCommodity(BusinessHandler handler, String bizId, String seriesId) {
        send(handler, new CommodityParser(), commodityUrl, new BasicNameValuePair("biz_id", bizId),
                new BasicNameValuePair("com_id", seriesId), new BasicNameValuePair("user_id", UserSession.getUserId()),
                new BasicNameValuePair("city", AppConfig.getCity().getNameCn()));
    }

    public final String reviewUrl = "/biz/comment/review";

    /**
     * entityId2 goes out as "extra". user_name comes from the local "name" setting, not from any
     * argument.
     */
    public void submitReview(BusinessHandler handler, String userId, String reviewType, String entityId, String totalMainScore, String photoScore, String serviceScore, String modelScore, String content, String picFlag, String city, String bizName, String picUrl, String entityId2) {
        // Every score and flag is passed through as the given string; the reply goes to
        // CodeMsgParser via requestWithPairs, as with favorites and orders.
        requestWithPairs(handler, new CodeMsgParser(), reviewUrl, new BasicNameValuePair("user_id", userId), new BasicNameValuePair("review_type", reviewType),
                new BasicNameValuePair("entity_id", entityId), new BasicNameValuePair("total_main_score", totalMainScore),
                new BasicNameValuePair("photograph", photoScore), new BasicNameValuePair("service", serviceScore),
                new BasicNameValuePair("model", modelScore), new BasicNameValuePair("comment", content),
                new BasicNameValuePair("pic_flag", picFlag), new BasicNameValuePair("user_name", DatabaseManager.getInstance().getSetting("name")),
                new BasicNameValuePair("entity_city", city),
                new BasicNameValuePair("entity_name", bizName), new BasicNameValuePair("image", picUrl),
                new BasicNameValuePair("extra", entityId2));
    }

    /**
     * Math.random runs once, when the field is initialised. The suffix therefore differs between
     * BizDetailRequest instances but stays the same for every upload made through one instance.
     */
    public final String uploadUrl = "/biz/comment/upload?random_num" + String.valueOf(Math.random());

    public void uploadPhotos(BusinessHandler handler, String id,
                             ArrayList<MultipartFilePart> imageList) {
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("user_id", id));
        // Only the user id travels as a text field; the images go as multipart file parts.
        sendWithListAndFiles(handler, new CodeMsgParser(), uploadUrl, nameValuePairs, imageList);
    }


    public final String favoritesUrl = "/biz/favorites/favorites";

    /**
     * Adding and removing share favoritesUrl; removeFavorite differs only by the extra "del" pair.
     */
    public void addFavorite(BusinessHandler handler, String bizId) {
        requestWithPairs(handler, new CodeMsgParser(), favoritesUrl,
                new BasicNameValuePair("biz_id", bizId), new BasicNameValuePair("user_id", UserSession.getUserId()));
    }

    public final String favoritesListUrl = "/new/wedding/favoriteslist";

    /**
     * travelFlag is passed through as given, unlike the detail calls, which fix it to "0" or "1".
     */
    public void listFavorites(BusinessHandler handler, String travelFlag) {
        send(handler, new WeddingBizParser(), favoritesListUrl,
                new BasicNameValuePair("user_id", UserSession.getUserId()), new BasicNameValuePair("travelFlag", travelFlag));
    }

    public void removeFavorite(BusinessHandler handler, String biz) {
        requestWithPairs(handler, new CodeMsgParser(), favoritesUrl,
                new BasicNameValuePair("biz_id", biz), new BasicNameValuePair("user_id", UserSession.getUserId()),
                new BasicNameValuePair("del", "del"));
    }

    public final String orderCreateUrl = "/order/wedding/create";

    public void createOrder(BusinessHandler handler, String bizId, String commodityId, String orderFrom, String company, String unused, String content) {

        // The city is sent by its short name, where the other calls use getNameCn. orderFrom goes
        // out as both "order_from" and "utm_source", and company goes out as "utm_campaign".
        requestWithPairs(handler, new CodeMsgParser(), orderCreateUrl,
                new BasicNameValuePair("biz_id", bizId),
                new BasicNameValuePair("user_id", UserSession.getUserId()),
                new BasicNameValuePair("commodity_id", commodityId),
                new BasicNameValuePair("mobile", UserSession.getMobile()),
                new BasicNameValuePair("city", AppConfig.getCity().getShortName()),
                new BasicNameValuePair("order_from", orderFrom),
                new BasicNameValuePair("utm_source", orderFrom),
                new BasicNameValuePair("utm_source", "App"),
                new BasicNameValuePair("utm_medium", "Android-JDDQ"),
                new BasicNameValuePair("utm_campaign", company),
                new BasicNameValuePair("utm_content", AppConfig.getUtmContent()),
                new BasicNameValuePair("comment", content));
        // The analytics event is reported only when the handler and its activity exist. It runs
        // right after requestWithPairs returns and looks at no reply. Its order id comes from
        // DateParser.getOrderId() and is not among the pairs sent with the order; amount is always
        // "1".
        if (handler != null && handler.getActivity() != null) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("userid", UserSession.getUserId());
            map.put("orderid", DateParser.getOrderId());
            map.put("item", orderFrom);
            map.put("amount", "1");
            MobclickAgent.onEvent((Context) handler.getActivity(), "__submit_payment", map);
        }
    }

    public final String commentListUrl = "/biz/comment/list";

    /**
     * Uses a fixed page size of 15; isPhoto goes out as "type" and the session user id is added.
     */
    public void listComments(BusinessHandler handler, String bizId, String page, String isPhoto) {
        send(handler, new CommentListParser(), commentListUrl,
                new BasicNameValuePair("entity_id", bizId), new BasicNameValuePair("user_id", UserSession.getUserId()), new BasicNameValuePair("page", page),
                new BasicNameValuePair("type", isPhoto), new BasicNameValuePair("page_size", "15"));
    }

    public void listPhotoAlbums(BusinessHandler handler, String bizId, String type, String page, String albumId) {
        String limit = "10";
        // page and type must not be null, because equals is called on them. The parser gets the
        // type and whether page is "0". "kezhao" is "0" only for type "ZhaoPianJi" and "1" for any
        // other, and albumId goes out as "features". photoAlbumListUrl is declared further down,
        // but as an instance field it is set before any method runs.
        send(handler, new WeddingWorksParser(type, page.equals("0")), photoAlbumListUrl, new BasicNameValuePair("bizId", bizId),
                new BasicNameValuePair("offset", page), new BasicNameValuePair("limit", limit),
                new BasicNameValuePair("city", AppConfig.getCity().getNameCn()),
                new BasicNameValuePair("kezhao", !type.equals("ZhaoPianJi") ? "1" : "0"), new BasicNameValuePair("features", albumId));
    }

    public final String photoAlbumListUrl = "/new/wedding/photoalbumlist";

    public final String albumDetailUrl = "/biz/wedding/albumdetail";

    public void getAlbumDetail(BusinessHandler handler, String albumId, String bizId, String type) {
        // Forwards the album, the business and the page type as "album_id", "biz_id" and
        // "pageType".
        send(handler, new AlbumDetailParser(), albumDetailUrl, new BasicNameValuePair("album_id", albumId),
                new BasicNameValuePair("biz_id", bizId), new BasicNameValuePair("pageType", type));
    }

    public final String recommendUrl = "/biz/comment/recommend";

    public void listRecommendations(BusinessHandler handler, String bizId, String travelFlag) {
        // The arguments are placed as given: bizId is sent under "type" and travelFlag under
        // "entity_id", alongside the session user.
        send(handler, new BizCommentsParser(), recommendUrl,
                new BasicNameValuePair("type", bizId), new BasicNameValuePair("user_id", UserSession.getUserId()),
                new BasicNameValuePair("entity_id", travelFlag));
    }

    public final String addLikeAlbumUrl = "/biz/wedding/addLikeAlbum";
    public final String albumRelationUrl = "/biz/wedding/albumrelation";
    public final String newTagUrl = "/new/wedding/tag";

    public void getExplanation(BusinessHandler handler, String zuidDiIds) {
        // The ids string is sent unchanged as a single "id" value.
        send(handler, new ExplainParser(), "/new/wedding/explain", new BasicNameValuePair("id", zuidDiIds));
    }
}
