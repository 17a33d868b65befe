/*
 * Parses a wedding-celebration business detail response into a WeddingCelebrationModel. It first
 * passes the raw content to the inherited parseDetail. When "data" is present, it copies scalar
 * fields and turns the events, branches, selling points, comments, cases, plans and
 * related-business arrays into model collections. The finished model is also stored on the
 * SearchFilterState that ClassRegistry returns for code "88", so other readers of that state see
 * it. Without "data", the model holds only what parseDetail set.
 */
package unnamed;

import com.torvara.android.model.wedding.WeddingBizBranch;
import com.torvara.android.model.weddingCelebration.SeriesPriceModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationRelatedModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeddingCelebrationParser2 extends CouponDetailParser<WeddingCelebrationModel> {

    @Override
    public WeddingCelebrationModel parse(String content) throws Exception {
        WeddingCelebrationModel model = new WeddingCelebrationModel();
        JSONObject jResponse = new JSONObject(content);
        // Runs before the data block, so for any field it sets that is also set below, the value
        // from "data" wins.
        parseDetail(content, model);

        if (jResponse.has("data")) {
            JSONObject jobj = jResponse.optJSONObject("data");
            model.setBiz_id(jobj.optString("id"));
            model.setName(jobj.optString("name"));
            model.setCityId(jobj.optString("cityId"));
            model.setReviewMain(jobj.optString("reviewMain"));
            model.setShortName(jobj.optString("shortName"));
            model.setAddress(jobj.optString("address"));
            model.setLatitude(jobj.optString("latitude"));
            model.setLongitude(jobj.optString("longitude"));
            model.setCover(jobj.optString("cover"));
            model.setBizLogo(jobj.optString("logo"));
            model.setLayer(jobj.optString("layer"));
            model.setIs_favorite(jobj.optString("is_favorite"));
            model.setWap_url(jobj.optString("wapUrl"));
            model.setRegion(jobj.optString("region"));
            model.setPrice_max(jobj.optString("priceMax"));
            model.setPrice_min(jobj.optString("priceMin"));
            // optBoolean gives false when the key is missing, so an absent coupon flag reads as no
            // coupon.
            model.setCouponLi(jobj.optBoolean("couponLi"));
            model.setCouponHui(jobj.optBoolean("couponHui"));
            model.setCaseCount(jobj.optString("caseCount"));
            model.setCooperationFlag(jobj.optString("cooperationFlag"));
            model.setTollMode(jobj.optString("tollMode"));
            model.setFu_flag(jobj.optString("fu_flag"));
            model.setBizUrl(jobj.optString("url"));
            model.setLiveChat(jobj.optString("live_800"));
            model.setBack_text(jobj.optString("back"));
            model.setThird_call(jobj.optString("third_call"));
            // Without a "pay" key the text is an empty string.
            model.setPayTxt(jobj.has("pay")?jobj.optJSONObject("pay").optString("text"):"");

            // Maps each event's name to its "msg" strings. With duplicate names the later event
            // replaces the earlier one in the HashMap. Events are set only when the array exists.
            JSONArray jEvents = jobj.optJSONArray("events");
            if (jEvents != null) {
                Map<String, ArrayList<String>> mapEvents = new HashMap<String, ArrayList<String>>();
                for (int index = 0; index < jEvents.length(); index++) {
                    JSONObject jCoupon = jEvents.optJSONObject(index);
                    JSONArray jStringitems = jCoupon.optJSONArray("msg");
                    ArrayList<String> stringItems = new ArrayList<String>();
                    // A missing "msg" array counts as length 0, so that event maps to an empty
                    // list.
                    for (int stringIndex = 0; stringIndex < (jStringitems != null ? jStringitems.length() : 0); stringIndex++) {
                        String string = jStringitems.optString(stringIndex);
                        stringItems.add(string);
                    }
                    mapEvents.put(jCoupon.optString("name"), stringItems);
                }
                model.setEvents(mapEvents);
            }

            JSONArray jbizBranchs = jobj.optJSONArray("branches");
            ArrayList<WeddingBizBranch> weddingBizBranchs = new ArrayList<WeddingBizBranch>();
            if (jbizBranchs != null) {
                // Starts at index 1, so the first element of "branches" is never added; for
                // example, three branches yield two.
                for (int index = 1; index < jbizBranchs.length(); index++) {
                    JSONObject jBranch = jbizBranchs.optJSONObject(index);
                    WeddingBizBranch branch = new WeddingBizBranch();
                    branch.setAddress(jBranch.optString("address"));
                    branch.setName(jBranch.optString("name"));
                    weddingBizBranchs.add(branch);
                }
            }
            // Always set, so a missing "branches" array leaves an empty list rather than the
            // earlier value.
            model.setBizBranchs(weddingBizBranchs);

            JSONArray jbizSellingPoints = jobj.optJSONArray("bizSellingPoint");
            if (jbizSellingPoints != null) {
                ArrayList<String> sellingPoints = new ArrayList<String>();
                for (int index = 0; index < jbizSellingPoints.length(); index++) {
                    // String.valueOf turns numbers and strings alike into text, so 5 becomes "5".
                    // The list is set only when the array exists.
                    String sellingPoint = String.valueOf(jbizSellingPoints.get(index));
                    sellingPoints.add(sellingPoint);
                }
                model.setSellingPoints(sellingPoints);
            }

            // Same handling as the selling points: each element is turned into text, and the list
            // is set only when present.
            JSONArray jbizComent = jobj.optJSONArray("comment");
            if (jbizComent != null) {
                ArrayList<String> comentIts = new ArrayList<String>();
                for (int index = 0; index < jbizComent.length(); index++) {
                    String cont = String.valueOf(jbizComent.get(index));
                    comentIts.add(cont);
                }
                model.setComment(comentIts);
            }

            JSONArray jCase = jobj.optJSONArray("cases");
            ArrayList<WeddingCelebrationRelatedModel> cases = new ArrayList<WeddingCelebrationRelatedModel>();
            if (jCase != null) {
                for (int index = 0; index < jCase.length(); index++) {
                    JSONObject jcase = jCase.optJSONObject(index);
                    WeddingCelebrationRelatedModel carSh = new WeddingCelebrationRelatedModel();
                    carSh.setCase_id(jcase.optString("id"));
                    carSh.setCase_image_url(jcase.optString("cover"));
                    carSh.setCase_price(jcase.optString("price"));
                    carSh.setCase_name(jcase.optString("name"));
                    cases.add(carSh);
                }
            }
            // Like branches, cases are always replaced, with an empty list when "cases" is
            // missing.
            model.setCases(cases);

            JSONArray jPlans = jobj.optJSONArray("plans");
            if (jPlans != null) {
                ArrayList<SeriesPriceModel> planses = new ArrayList<SeriesPriceModel>();
                for (int index = 0; index < jPlans.length(); index++) {
                    JSONObject jPlan = jPlans.optJSONObject(index);
                    SeriesPriceModel plan = new SeriesPriceModel();
                    plan.setName(jPlan.optString("name"));
                    plan.setPrice(jPlan.optString("price"));
                    plan.setId(jPlan.optString("id"));
                    planses.add(plan);
                }
                // Plans are set only when the array exists; otherwise the earlier value stays.
                model.setList_plans(planses);
            }

            JSONArray jrelates = jobj.optJSONArray("relate");
            if (jrelates != null) {
                ArrayList<WeddingCelebrationModel> relateses = new ArrayList<WeddingCelebrationModel>();
                for (int index = 0; index < jrelates.length(); index++) {
                    // Each related business becomes a separate WeddingCelebrationModel holding
                    // only the listing fields copied below.
                    JSONObject jrate = jrelates.optJSONObject(index);
                    WeddingCelebrationModel  relatese= new WeddingCelebrationModel();
                    relatese.setBiz_id(jrate.optString("id"));
                    relatese.setName(jrate.optString("name"));
                    relatese.setCover(jrate.optString("cover"));
                    relatese.setRegion(jrate.optString("region"));
                    relatese.setPrice_min(jrate.optString("priceMin"));
                    relatese.setPrice_max(jrate.optString("priceMax"));
                    relatese.setStyles(jrate.optString("style"));
                    relatese.setCouponLi(jrate.optBoolean("couponLi"));
                    relatese.setCouponHui(jrate.optBoolean("couponHui"));
                    // Both flags are true only when the value is exactly 1; missing keys give 0
                    // and so false.
                    relatese.setIsPay(jrate.optInt("fu_flag") == 1 ? true : false);
                    relatese.setIsFan(jrate.optInt("couponFan") == 1 ? true : false);
                    relateses.add(relatese);

                }
                model.setList_relates(relateses);
            }

            // Side effect: the parsed model becomes the selected celebration on the shared state
            // object, and the cast throws if the registry returns another type.
            SearchFilterState searchFilterState = (SearchFilterState) ClassRegistry.forCode("88");
            searchFilterState.setSelectedCelebration(model);

        }
        return model;
    }

}
