/*
 * Parses a wedding-service package detail response into a WeddingCelebrationSeriesDetailModel and
 * also hands the result to a shared page-state object. When "code" is "1", the inherited
 * parseDetail first fills the model from the whole JSON string. The method then copies package,
 * business, price and flag fields, selling points, an events map, team and venue properties, and
 * related packages from the data object. Otherwise a fresh empty model is returned and the page
 * state is left untouched.
 */
package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.weddingCelebration.WeddingCelebrationRelatedModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationSeriesDetailModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationSeriesInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 婚庆套系详情解析
 *
 */
public class WeddingSeriesDetailParser extends CouponDetailParser<WeddingCelebrationSeriesDetailModel> {
    /**
     * Looked up from ClassRegistry by a fixed code and cast when the parser is constructed. Each
     * successful parse is pushed into it.
     */
    public WeddingCelebrationPageState presenter = (WeddingCelebrationPageState) ClassRegistry.forCode("87");

    @Override
    public WeddingCelebrationSeriesDetailModel parse(String jsonStr) throws Exception {
        // Invalid JSON makes the JSONObject constructor throw, and parse passes that exception on
        // to its caller.
        JSONObject json = new JSONObject(jsonStr);
        // optString turns a numeric code into text, so both 1 and "1" match the check below.
        String code = json.optString("code");
        WeddingCelebrationSeriesDetailModel model = new WeddingCelebrationSeriesDetailModel();
        if ("1".equals(code)) {
            JSONObject dataJson = json.optJSONObject("data");
            // parseDetail runs before the assignments below, so for any field both of them set,
            // the values copied here win.
            parseDetail(jsonStr, model);
            WeddingCelebrationSeriesInfoModel seriesInfoModel = new WeddingCelebrationSeriesInfoModel();
            model.setSeries_id(dataJson.optString("id"));
            model.setSeries_name(dataJson.optString("name"));
            model.setBiz_id(dataJson.optString("bizId"));
            model.setBiz_name(dataJson.optString("bizName"));
            model.setSeries_price(dataJson.optString("priceDxl"));
            model.setMarketPrice(dataJson.optString("priceOpen"));
            // A missing or empty score is stored as "0".
            model.setSeries_score(TextUtils.isEmpty(dataJson.optString("score")) ? "0" : dataJson.optString("score"));
            model.setWap_url(dataJson.optString("wapUrl"));
            model.setCoverImageUrl(dataJson.optString("cover"));
            model.setGoodsCoverImageUrl(dataJson.optString("goods_cover"));
            model.setRelatedCaseCount(dataJson.optString("relateCount"));
            model.setFu_flag(dataJson.optString("fu_flag"));
            model.setBack(dataJson.optString("back"));
            model.setSalesNum(dataJson.optString("salesNum"));
            model.setThird_call(dataJson.optString("third_call"));
            model.setBizLogo(dataJson.optString("logo"));
            model.setLayer(dataJson.optString("layer"));
            model.setRevieMain(dataJson.optString("reviewMain"));
            model.setBizAddr(dataJson.optString("address"));
            model.setIsFav(dataJson.optString("is_favorite"));
            JSONArray sellpointarray = dataJson.optJSONArray("bizSellingPoint");
            ArrayList<String> sellpoints = new ArrayList<String>();
            if (sellpointarray != null) {
                for (int i = 0; i < sellpointarray.length(); i++) {
                    // Each element goes through String.valueOf, so numeric or other non-string
                    // selling points are stored as their text.
                    sellpoints.add(String.valueOf(sellpointarray.get(i)));
                }
            }
            model.setSellingPoints(sellpoints);
            // events数据
            JSONArray eventsArray = dataJson.optJSONArray("events");
            if (eventsArray != null) {
                Map<String, ArrayList<String>> eventsMap = new HashMap<String, ArrayList<String>>();
                for (int m = 0; m < eventsArray.length(); m++) {
                    JSONObject eventJson = eventsArray.optJSONObject(m);
                    JSONArray msgJsonArray = eventJson.optJSONArray("msg");
                    ArrayList<String> eventContentList = new ArrayList<String>();
                    // An event without a "msg" array gets an empty list instead of being skipped.
                    for (int n = 0; n < (msgJsonArray != null ? msgJsonArray.length() : 0); n++) {
                        eventContentList.add(msgJsonArray.optString(n));
                    }
                    // Events are keyed by name, so a repeated name keeps only the last event's
                    // messages.
                    eventsMap.put(eventJson.optString("name"), eventContentList);
                }
                // The events map is set only when an events array exists; otherwise the model's
                // events are left as they were.
                model.setEvents(eventsMap);
            }
            // optBoolean yields false when cooperationFlag is missing or not a boolean.
            model.setCooperationFlag(dataJson.optBoolean("cooperationFlag"));
            JSONObject props = dataJson.optJSONObject("propertys");
            if (props != null) {
                seriesInfoModel.setEmcee(props.optString("teamHost"));
                seriesInfoModel.setMakeup(props.optString("teamMakeup"));
                seriesInfoModel.setShooting(props.optString("teamVideo"));
                seriesInfoModel.setCameraShooting(props.optString("teamPhoto"));
                seriesInfoModel.setTeamOther(props.optString("teamOther"));
                seriesInfoModel.setWelcomeArea(props.optString("regionWelcome"));
                seriesInfoModel.setCeremonyArea(props.optString("regionCeremony"));
                seriesInfoModel.setWeddingArea(props.optString("regionDinning"));
                seriesInfoModel.setChetou(props.optString("decoration"));
                seriesInfoModel.setPenghua(props.optString("a"));
                seriesInfoModel.setGroomXionghua(props.optString("b"));
                seriesInfoModel.setXionghua(props.optString("c"));
                seriesInfoModel.setDengguang(props.optString("propLight"));
                seriesInfoModel.setZhuiguangdeng(props.optString("e"));
                seriesInfoModel.setPaopaoji(props.optString("f"));
                seriesInfoModel.setAdditionProject(props.optString("complimentary"));
            }
            // The series info is attached even without a propertys object, and in that case none
            // of its setters have been called.
            model.setSeriesInfoModel(seriesInfoModel);

            JSONArray relates = dataJson.optJSONArray("relate");
            ArrayList<WeddingCelebrationRelatedModel> seriesCases = new ArrayList<WeddingCelebrationRelatedModel>();
            if (relates != null) {
                for (int k = 0; k < relates.length(); k++) {
                    JSONObject relatejson = relates.optJSONObject(k);
                    WeddingCelebrationRelatedModel relatedModel = new WeddingCelebrationRelatedModel();
                    relatedModel.setBiz_id(relatejson.optString("bizId"));
                    relatedModel.setCase_id(relatejson.optString("id"));
                    relatedModel.setCase_name(relatejson.optString("name"));
                    relatedModel.setBiz_name(relatejson.optString("bizName"));
                    relatedModel.setCase_image_url(relatejson.optString("cover"));
                    // An empty price is shown as "暂无".
                    relatedModel.setCase_price(relatejson.optString("price").isEmpty() || relatejson.optString("price") == null ? "暂无" : relatejson.optString("price"));
                    relatedModel.setBizUrl(relatejson.optString("bizUrl"));
                    seriesCases.add(relatedModel);
                }
            }
            // The related list is always set, and it may be empty.
            model.setRelatedModelArrayList(seriesCases);
            // Only successful responses reach the page state; failed codes return the model
            // without touching it.
            presenter.setSeriesDetail(model);
        }
        return model;
    }
}
