/*
 * Builds a TravelBizDetailModel from a merchant-detail JSON response. The inherited parseDetail
 * fills the shared part first. Then, when a data key is present, the flat fields and each nested
 * section are copied in order: banners, branches, events, hot goods, albums, recommended
 * merchants, selling points and comments. Each section goes into a freshly built list or map that
 * is set on the same model. Banners and branches are always set, possibly empty; the other
 * sections are set only when their array exists, so otherwise those model fields keep their prior
 * values.
 */
package unnamed;

import com.torvara.android.model.travel.TravelBizDetailModel;
import com.torvara.android.model.travel.TravelModel;
import com.torvara.android.model.wedding.HunshaBanner;
import com.torvara.android.model.wedding.WeddingBizBranch;
import com.torvara.android.model.wedding.WeddingBizModel;
import com.torvara.android.model.wedding.WeddingBizWorksModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * 旅游商家详情解析处理
 * 
 */
public class TravelBizDetailParser extends CouponDetailParser<TravelBizDetailModel> {

    @Override
    public TravelBizDetailModel parse(String json) throws Exception {
        TravelBizDetailModel weddingbizdetailModel = new TravelBizDetailModel();
        JSONObject object = new JSONObject(json);
        // parseDetail runs before the fields below are written, so for any field both of them set,
        // the value read here from data wins.
        super.parseDetail(json, weddingbizdetailModel);

        // Without a data key the model returns with only what parseDetail filled in.
        if (object.has("data")) {
            JSONObject data = object.optJSONObject("data");
            weddingbizdetailModel.setId(data.optString("id"));
            weddingbizdetailModel.setName(data.optString("name"));
            weddingbizdetailModel.setAddress(data.optString("address"));
            weddingbizdetailModel.setCity(data.optString("city"));
            // fu_flag is kept as the raw string here, while the recommended merchants below turn
            // the same key into a boolean.
            weddingbizdetailModel.setFuFlag(data.optString("fu_flag"));
            weddingbizdetailModel.setGoodsCount(data.optString("goodsCount"));
            weddingbizdetailModel.setLatitude(data.optString("latitude"));
            weddingbizdetailModel.setLongitude(data.optString("longitude"));
            weddingbizdetailModel.setGoods_cover(data.optString("goodsCover"));
            weddingbizdetailModel.setCooperating_flag(data.optString("cooperating_flag"));
            weddingbizdetailModel.setBack(data.optString("back"));
            weddingbizdetailModel.setBack_text(data.optString("back_text"));
            weddingbizdetailModel.setLimit_time(data.optString("limit_time"));
            weddingbizdetailModel.setIs_favorite(data.optString("is_favorite"));
            weddingbizdetailModel.setUrl(data.optString("url"));
            weddingbizdetailModel.setWap_url(data.optString("wap_url"));
            weddingbizdetailModel.setPrice_max(data.optString("priceMax"));
            weddingbizdetailModel.setPrice_mix(data.optString("priceMin"));
            // The branch_num value stored here is overwritten below by the count of branches
            // actually kept.
            weddingbizdetailModel.setBranch_max(data.optString("branch_num"));
            weddingbizdetailModel.setThird_call(data.optString("third_call"));
            weddingbizdetailModel.setBiz_call(data.optString("biz_call"));
            weddingbizdetailModel.setIs_arrival(data.optString("is_arrival"));
            weddingbizdetailModel.setArrival_text(data.optString("arrival_text"));
            weddingbizdetailModel.setIs_event(data.optString("is_event"));
            weddingbizdetailModel.setEvent_text(data.optString("event_text"));
            weddingbizdetailModel.setButton_text(data.optString("button_text"));
            weddingbizdetailModel.setCommoditys_count(data.optString("commoditys_count"));
            weddingbizdetailModel.setLiveChat(data.optString("live_800"));
            weddingbizdetailModel.setReviewMain(data.optString("reviewMain"));
            weddingbizdetailModel.setBizLogo(data.optString("image"));
            weddingbizdetailModel.setLayer(data.optString("layer"));
            // 轮播图板块
            JSONArray bannerAppList = data.optJSONArray("bannerApp");
            JSONObject theObject;
            ArrayList<HunshaBanner> hunshaBannerList = new ArrayList<HunshaBanner>();
            // Each banner becomes a HunshaBanner with its url and img, in array order; the
            // resulting list is set even when the array is absent, giving an empty list.
            if (null != bannerAppList) {
                for (int i = 0; i < bannerAppList.length(); i++) {
                    theObject = bannerAppList.optJSONObject(i);
                    HunshaBanner banner = new HunshaBanner();
                    banner.setUrl(theObject.optString("url"));
                    banner.setImg(theObject.optString("img"));
                    hunshaBannerList.add(banner);
                }
            }
            weddingbizdetailModel.setHunshaBanners(hunshaBannerList);
            
            // 分店板块（从第二项开始）
            JSONArray branchesObjects = data.optJSONArray("branches");
            JSONObject branchObject = null;
            ArrayList<WeddingBizBranch> bizBranchList = new ArrayList<WeddingBizBranch>();
            if (null != branchesObjects) {
                // The index starts at 1, so the first entry of branches is left out; with three
                // entries only the second and third are kept.
                for (int i = 1; i < branchesObjects.length(); i++) {
                    branchObject = branchesObjects.optJSONObject(i);
                    WeddingBizBranch weddingBizBranch = new WeddingBizBranch();
                    weddingBizBranch.setAddress(branchObject.optString("address"));
                    weddingBizBranch.setName(branchObject.optString("name"));
                    bizBranchList.add(weddingBizBranch);
                }
            }
            weddingbizdetailModel.setBizBranchs(bizBranchList);
            // The branch count comes from the kept list, so three entries in branches give "2",
            // and an absent or one-entry array gives "0".
            weddingbizdetailModel.setBranch_max("" + bizBranchList.size());
            
            // 活动集合
            JSONArray events = data.optJSONArray("events");
            if (null != events) {
                // Maps each event name to its msg strings; a later event with the same name
                // replaces an earlier one, and an event without msg maps to an empty list.
                Map<String, ArrayList<String>> eventMap = new HashMap<String, ArrayList<String>>();
                for (int i = 0; i < events.length(); i++) {
                    JSONObject theEvent = events.optJSONObject(i);
                    JSONArray msgs = theEvent.optJSONArray("msg");
                    ArrayList<String> eventList = new ArrayList<String>();
                    // The bound is 0 when msg is absent, so the loop body, which dereferences
                    // msgs, never runs in that case.
                    for (int k = 0; k < (msgs != null ? msgs.length() : 0); k++) {
                        eventList.add(msgs.optString(k));
                    }
                    eventMap.put(theEvent.optString("name"), eventList);
                }
                weddingbizdetailModel.setEvents(eventMap);
            }
            
            // 热门产品
            JSONArray hotGoodsObjects = data.optJSONArray("hotGoods");
            // Hot goods are mapped to TravelModel, with goodsId as the id and the ticket, hotel
            // and destination values taken from the travel-prefixed keys; the list is set only
            // when the array exists.
            if (hotGoodsObjects!=null){
                ArrayList<TravelModel> objects = new ArrayList<TravelModel>();
                JSONObject theJSONObject = null;
                TravelModel model = null;
                for (int k = 0; k < hotGoodsObjects.length(); k++) {
                    theJSONObject = hotGoodsObjects.optJSONObject(k);
                    model = new TravelModel();
                    model.setTid(theJSONObject.optString("goodsId"));
                    model.setName(theJSONObject.optString("name"));
                    model.setPrice(theJSONObject.optString("price"));
                    model.setMarketPrice(theJSONObject.optString("marketPrice"));
                    model.setImage(theJSONObject.optString("image"));
                    model.setTicketFlag(theJSONObject.optString("travelTicketFlag"));
                    model.setHotelFlag(theJSONObject.optString("travelHotelFlag"));
                    model.setDest(theJSONObject.optString("travelDestAll"));
                    objects.add(model);
                }
                weddingbizdetailModel.setTravelPhotoModels(objects);
            }
            
            // 相册
            weddingbizdetailModel.setAlbumlist_count(data.optString("albumCount"));
            // The list is created before the null check but is attached only when albums exists.
            ArrayList<WeddingBizWorksModel> weddingBizWorksModels = new ArrayList<WeddingBizWorksModel>();
            JSONArray albums = data.optJSONArray("albums");
            if (null != albums) {
                JSONObject theObject2;
                for (int i = 0; i < albums.length(); i++) {
                    theObject2 = albums.optJSONObject(i);
                    WeddingBizWorksModel weddingBizWorksModel = new WeddingBizWorksModel();
                    weddingBizWorksModel.setId(theObject2.optString("albumId"));
                    weddingBizWorksModel.setName(theObject2.optString("name"));
                    weddingBizWorksModel.setPhoto_count(theObject2.optString("imageCount"));
                    weddingBizWorksModel.setLiked(theObject2.optString("likeCount"));
                    weddingBizWorksModel.setVisitCount(theObject2.optString("visitCount"));
                    weddingBizWorksModel.setBiz(theObject2.optString("biz"));
                    weddingBizWorksModel.setCover(theObject2.optString("image"));
                    weddingBizWorksModel.setBiz_id(theObject2.optString("biz_id"));
                    weddingBizWorksModel.setRelatedName(theObject2.optString("travelDestAll"));
                    weddingBizWorksModels.add(weddingBizWorksModel);
                }
                // The works list is set only inside this branch, so an absent albums array leaves
                // the model's recommended works untouched.
                weddingbizdetailModel.setRecommendBizWorks(weddingBizWorksModels);
            }

            // 推荐商家
            JSONArray bizsArray = data.optJSONArray("bizs");
            // Each recommended merchant becomes a WeddingBizModel; fields are copied one to one,
            // except fu_flag, which becomes a boolean.
            if (bizsArray != null) {
                ArrayList<WeddingBizModel> weddingBizModels = new ArrayList<WeddingBizModel>();
                WeddingBizModel weddingBizModel = null;
                JSONObject bizsObject = null;
                for (int i = 0; i < bizsArray.length(); i++) {
                    weddingBizModel = new WeddingBizModel();
                    // getJSONObject throws JSONException for an element that is not an object, and
                    // that aborts the whole parse through the declared throws clause, unlike the
                    // opt calls used elsewhere.
                    bizsObject = bizsArray.getJSONObject(i);
                    weddingBizModel.setBack(bizsObject.optString("back"));
                    weddingBizModel.setBiz_id(bizsObject.optString("biz_id"));
                    weddingBizModel.setCity(bizsObject.optString("city"));
                    weddingBizModel.setCoupon_daodianli_name(bizsObject.optString("coupon_daodianli_name"));
                    weddingBizModel.setCoupon_putong_name(bizsObject.optString("coupon_putong_name"));
                    weddingBizModel.setFeatures(bizsObject.optString("features"));
                    weddingBizModel.setGoods_count(bizsObject.optString("goods_count"));
                    weddingBizModel.setGoods_cover(bizsObject.optString("goods_cover"));
                    weddingBizModel.setName(bizsObject.optString("name"));
                    weddingBizModel.setPrice_max(bizsObject.optString("price_max"));
                    weddingBizModel.setPrice_min(bizsObject.optString("price_min"));
                    weddingBizModel.setUrl(bizsObject.optString("url"));
                    // isPay is true only when fu_flag reads as the integer 1; optInt gives 0 for a
                    // missing or non-numeric value and parses numeric strings, so "1" also counts.
                    weddingBizModel.setIsPay(bizsObject.optInt("fu_flag") == 1);
                    weddingBizModel.setBranch_region(bizsObject.optString("branch_region"));
                    weddingBizModel.setCooperating_flag(bizsObject.optString("cooperating_flag"));
                    weddingBizModels.add(weddingBizModel);
                }
                weddingbizdetailModel.setRecommendWeddingBizModels(weddingBizModels);
            }

            // 卖点
            JSONArray sellingPoints = data.optJSONArray("sellingPoint");
            if (null != sellingPoints) {
                ArrayList<String> sellingPointList = new ArrayList<String>();
                for (int k = 0; k < sellingPoints.length(); k++) {
                    // String.valueOf accepts any element type, so numbers become their text (for
                    // example 5 becomes "5"), and nested objects or arrays become their JSON text.
                    sellingPointList.add(String.valueOf(sellingPoints.get(k)));
                }
                weddingbizdetailModel.setSellingPoints(sellingPointList);
            }

            // 点评
            JSONArray pubComment = data.optJSONArray("comment");
            if (null != pubComment) {
                ArrayList<String> pubCommentList = new ArrayList<String>();
                for (int k = 0; k < pubComment.length(); k++) {
                    // Comments are converted the same way as selling points, one string per array
                    // element, in array order.
                    pubCommentList.add(String.valueOf(pubComment.get(k)));
                }
                weddingbizdetailModel.setComment(pubCommentList);
            }
        }
        
        // The model is returned even when data was missing, so the result is never null.
        return weddingbizdetailModel;
    }

}
