/*
 * Turns a wedding-business detail reply into one model object. The superclass first fills the
 * shared coupon and gift fields from the raw text. The fields of "data" are then copied one by
 * one. After that come the banner list, the branch list, the event map and the brand-image list.
 * Each setter takes optString values, so a missing key becomes an empty string rather than null.
 */
package unnamed;

import com.torvara.android.model.travel.TravelBizDetailModel;
import com.torvara.android.model.wedding.HunshaBanner;
import com.torvara.android.model.wedding.WeddingBizBranch;
import com.torvara.android.model.wedding.WeddingBizDetailModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Detail of a wedding photography business: the shared detail fields (coupons, gifts) first, then
 * the business fields, banners, branches and events of "data". With travel set the model is a
 * TravelBizDetailModel, so travel pages can read it too.
 */
public class WeddingDetailParser extends CouponDetailParser<WeddingBizDetailModel> {
    /**
     * Fixed for the life of the parser. It only chooses which model class parse creates, not which
     * keys are read.
     */
    public final boolean travel;

    public WeddingDetailParser(boolean travel) {
        this.travel = travel;
    }

    @Override
    public WeddingBizDetailModel parse(String json) throws Exception {
        // A travel parser still returns the declared WeddingBizDetailModel type, so travel pages
        // cast the result back to TravelBizDetailModel.
        WeddingBizDetailModel model = travel ? new TravelBizDetailModel() : new WeddingBizDetailModel();
        JSONObject object = new JSONObject(json);
        // The superclass reads the reply from the raw string on its own. The shared fields are
        // therefore filled before any "data" field is set here.
        super.parseDetail(json, model);
        // Without a "data" key, the model carries only the shared detail fields.
        if (object.has("data")) {
            JSONObject data = object.optJSONObject("data");
            model.setId(data.optString("id"));
            model.setName(data.optString("name"));
            model.setAddress(data.optString("address"));
            model.setCity(data.optString("city"));
            model.setFuFlag(data.optString("fu_flag"));
            model.setGoodsCount(data.optString("goodsCount"));
            model.setLatitude(data.optString("latitude"));
            model.setLongitude(data.optString("longitude"));
            model.setGoods_cover(data.optString("goodsCover"));
            model.setCooperating_flag(data.optString("cooperating_flag"));
            model.setBack(data.optString("back"));
            model.setBack_text(data.optString("back_text"));
            model.setLimit_time(data.optString("limit_time"));
            model.setIs_favorite(data.optString("is_favorite"));
            model.setUrl(data.optString("url"));
            model.setWap_url(data.optString("wap_url"));
            model.setPrice_max(data.optString("priceMax"));
            model.setPrice_mix(data.optString("priceMin"));
            // This value is only provisional: the branch count computed from the "branches" array
            // replaces it further down.
            model.setBranch_max(data.optString("branch_num"));
            model.setThird_call(data.optString("third_call"));
            model.setBiz_call(data.optString("biz_call"));
            model.setIs_arrival(data.optString("is_arrival"));
            model.setArrival_text(data.optString("arrival_text"));
            model.setIs_event(data.optString("is_event"));
            model.setEvent_text(data.optString("event_text"));
            model.setButton_text(data.optString("button_text"));
            model.setCommoditys_count(data.optString("commoditys_count"));
            model.setLiveChat(data.optString("live_800"));
            model.setReviewMain(data.optString("reviewMain"));
            model.setBizLogo(data.optString("image"));
            model.setLayer(data.optString("layer"));
            // 轮播图板块
            JSONArray bannerAppList = data.optJSONArray("bannerApp");
            JSONObject theObject;
            // The list is set even when "bannerApp" is absent, so the model gets an empty list
            // rather than keeping its default.
            ArrayList<HunshaBanner> hunshaBannerList = new ArrayList<HunshaBanner>();
            if (null != bannerAppList) {
                for (int i = 0; i < bannerAppList.length(); i++) {
                    theObject = bannerAppList.optJSONObject(i);
                    HunshaBanner banner = new HunshaBanner();
                    banner.setUrl(theObject.optString("url"));
                    banner.setImg(theObject.optString("img"));
                    hunshaBannerList.add(banner);
                }
            }
            model.setHunshaBanners(hunshaBannerList);
            
            // 分店板块（从第二项开始）
            JSONArray branchesObjects = data.optJSONArray("branches");
            JSONObject branchObject = null;
            ArrayList<WeddingBizBranch> bizBranchList = new ArrayList<WeddingBizBranch>();
            if (null != branchesObjects) {
                // Starts at index 1, so the first branch entry is never listed. For example, three
                // entries give two branches.
                for (int i = 1; i < branchesObjects.length(); i++) {
                    branchObject = branchesObjects.optJSONObject(i);
                    WeddingBizBranch weddingBizBranch = new WeddingBizBranch();
                    weddingBizBranch.setAddress(branchObject.optString("address"));
                    weddingBizBranch.setName(branchObject.optString("name"));
                    bizBranchList.add(weddingBizBranch);
                }
            }
            model.setBizBranchs(bizBranchList);
            // Overwrites "branch_num" with the number of branches actually listed. Three entries
            // give "2", and a missing "branches" array gives "0".
            model.setBranch_max("" + bizBranchList.size());
            
            // 活动集合
            JSONArray events = data.optJSONArray("events");
            // Unlike the banners and branches, events are only set when the array exists;
            // otherwise the model keeps whatever it held before.
            if (null != events) {
                Map<String, ArrayList<String>> eventMap = new HashMap<String, ArrayList<String>>();
                for (int i = 0; i < events.length(); i++) {
                    JSONObject theEvent = events.optJSONObject(i);
                    JSONArray msgs = theEvent.optJSONArray("msg");
                    ArrayList<String> eventList = new ArrayList<String>();
                    // An event without a "msg" array still gets an entry, holding an empty list.
                    for (int k = 0; k < (msgs != null ? msgs.length() : 0); k++) {
                        eventList.add(msgs.optString(k));
                    }
                    // Keys are event names in a HashMap. A repeated name replaces the earlier
                    // list, and the order of the events is not kept.
                    eventMap.put(theEvent.optString("name"), eventList);
                }
                model.setEvents(eventMap);
            }
            // 品牌图片
            JSONArray comment = data.optJSONArray("comment");
            // As with events, the brand images are only set when the "comment" array is present.
            if (null != comment) {
                ArrayList<String> commentList = new ArrayList<String>();
                for (int i = 0; i < comment.length(); i++) {
                    commentList.add(comment.optString(i));
                }
                model.setComment(commentList);
            }
        }
        return model;
    }
}
