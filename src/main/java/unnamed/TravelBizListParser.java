/*
 * Builds a TravelBizListModel from a list response. The entries sit in the "data" array inside the
 * top-level "data" object, and each becomes a WeddingBizModel with its event activities. The total
 * is read from the top level, and a response without "data" returns an empty model.
 */
package unnamed;

import com.torvara.android.model.travel.TravelBizListModel;
import com.torvara.android.model.wedding.WeddingActivitys;
import com.torvara.android.model.wedding.WeddingBizModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TravelBizListParser extends JsonParser{

	@Override
	public TravelBizListModel parse(String result) throws Exception {
		TravelBizListModel travelBizListModel = new TravelBizListModel();
		JSONObject json = new JSONObject(result);
		if(json.has("data")) {
			// getJSONObject and getJSONArray throw JSONException when the inner object or array is
			// missing or of another type, which ends the whole parse.
			JSONObject jobj = json.getJSONObject("data");
			JSONArray bizlistJsonArray = jobj.getJSONArray("data");
			// total comes from the outer object, not from the inner "data" object.
			travelBizListModel.setTotal(NumberUtils.parseInt(json.optString("total")));
			WeddingBizModel weddingbizModel = null;
			ArrayList<WeddingBizModel> lists = new ArrayList<WeddingBizModel>();
			WeddingActivitys activitys = null;
			ArrayList<WeddingActivitys> activitysList = null;
			ArrayList<String> texts = null;
			for (int i = 0; i < bizlistJsonArray.length(); i++) {
				weddingbizModel = new WeddingBizModel();
				jobj = bizlistJsonArray.getJSONObject(i);
				// A missing "event" array leaves an empty activity list, because the inner loop
				// checks for null before each pass.
				JSONArray activitysJson = jobj.optJSONArray("event");
				activitysList = new ArrayList<WeddingActivitys>();
				for(int j = 0; activitysJson != null && j < activitysJson.length(); j++) {
					JSONObject actvies = activitysJson.getJSONObject(j);
					activitys = new WeddingActivitys();
					activitys.setName(actvies.optString("name"));
					activitys.setIcon(actvies.optString("icon"));
					// title is set only when the key exists, so absent titles keep the model's
					// default.
					if (actvies.has("title")){
						activitys.setTitle(actvies.optString("title"));
					}
					JSONArray textJson = actvies.optJSONArray("text");

					// Every activity gets its own texts list, which stays empty when "text" is
					// absent.
					texts = new ArrayList<String>();
					for (int k = 0;textJson != null && k < textJson.length();k++){
						texts.add(textJson.optString(k));
					}
					activitys.setTexts(texts);
					activitysList.add(activitys);
				}
				weddingbizModel.setActivityses(activitysList);
				weddingbizModel.setBack(jobj.optString("back"));
				weddingbizModel.setBiz_id(jobj.optString("biz_id"));
				weddingbizModel.setCity(jobj.optString("city"));
				weddingbizModel.setCoupon_daodianli_name(jobj.optString("coupon_daodianli_name"));
				weddingbizModel.setCoupon_putong_name(jobj.optString("coupon_putong_name"));
				weddingbizModel.setFeatures(jobj.optString("features"));
				weddingbizModel.setGoods_count(jobj.optString("goods_count"));
				weddingbizModel.setGoods_cover(jobj.optString("goods_cover"));
				weddingbizModel.setName(jobj.optString("name"));
				weddingbizModel.setPrice_max(jobj.optString("priceMax"));
				weddingbizModel.setPrice_min(jobj.optString("priceMin"));
				weddingbizModel.setUrl(jobj.optString("url"));
				// isPay is true only when fu_flag reads as integer 1; a missing or non-numeric
				// value gives 0, so false.
				weddingbizModel.setIsPay(jobj.optInt("fu_flag") == 1);
				weddingbizModel.setBranch_region(jobj.optString("branch_region"));
                weddingbizModel.setCooperating_flag(jobj.optString("cooperating_flag"));
                weddingbizModel.setLayer(jobj.optString("layer"));
				weddingbizModel.setTravelFlag(jobj.optString("travelFlag"));
				weddingbizModel.setReviewMain(jobj.optString("reviewMain"));
				weddingbizModel.setAlbumCount(jobj.optString("albumCount"));
				weddingbizModel.setReviewCount(jobj.optString("reviewCount"));
				weddingbizModel.setCouponExplicit(jobj.optString("couponExplicit"));
				lists.add(weddingbizModel);
			}
			travelBizListModel.setBizModels(lists);
		}
		return travelBizListModel;
	}


}
