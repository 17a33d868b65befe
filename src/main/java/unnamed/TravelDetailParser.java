/*
 * Parses the travel service detail JSON into a TravelDetailModel. The inherited parseDetail runs
 * first on the raw string with the same model. Then the fields under "data" are copied on top:
 * flat strings, an events map, a TravelSeriesPropertysModel, a hotGoods list of TravelModel, and a
 * comment list. Absent string keys become "" through optString. Without a "data" key, the model
 * holds only what parseDetail set.
 */
package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.travel.TravelDetailModel;
import com.torvara.android.model.travel.TravelModel;
import com.torvara.android.model.travel.TravelSeriesPropertysModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 旅行服务详情解析
 */
public class TravelDetailParser extends CouponDetailParser<TravelDetailModel> {
	@Override
	public TravelDetailModel parse(String json) throws Exception {
		JSONObject jsonObject = new JSONObject(json);
		TravelDetailModel model = new TravelDetailModel();
		TravelDetailModel supper = model;
		parseDetail(json, supper);
		if (jsonObject.has("data")) {
			JSONObject data = jsonObject.optJSONObject("data");
			model.setName(data.optString("name"));
			model.setFuFlag(data.optString("fu_flag"));
			model.setGoodsCount(data.optString("goodsCount"));
			model.setImage(data.optString("image"));
			model.setBack(data.optString("back"));
			model.setWap_url(data.optString("wap_url"));
			model.setMarketPrice(data.optString("marketPrice"));
			model.setPrice(data.optString("price"));
			model.setThird_call(data.optString("third_call"));
			model.setReviewMain(data.optString("reviewMain"));
			model.setBizName(data.optString("bizName"));
			model.setAddress(data.optString("address"));
			model.setLayer(data.optString("layer"));
			// Some keys differ from their setter names: "logo" feeds setBizLogo and "is_favorite"
			// feeds setIsBizFav.
			model.setBizLogo(data.optString("logo"));
			model.setBizId(data.optString("bizId"));
			model.setIsBizFav(data.optString("is_favorite"));
			model.setSalesNum(data.optString("salesNum"));

			JSONArray eventsArray = data.optJSONArray("events");
			if (eventsArray != null) {
				// Maps each event's "name" to its "msg" strings. A missing msg array gives an
				// empty list, and when a name repeats, only the last event with that name is kept.
				Map<String, ArrayList<String>> eventsMap = new HashMap<String, ArrayList<String>>();
				for (int i = 0; i < eventsArray.length(); i++) {
					JSONObject object = eventsArray.optJSONObject(i);
					JSONArray msgArray = object.optJSONArray("msg");
					ArrayList<String> temp = new ArrayList<String>();
					for (int j = 0, len = (msgArray == null) ? 0 : msgArray
							.length(); j != len; j++) {
						temp.add(msgArray.optString(j));
					}
					eventsMap.put(object.optString("name"), temp);
				}
				model.setEvents(eventsMap);
			}

			TravelSeriesPropertysModel propertysModel = new TravelSeriesPropertysModel();
			// Unlike the other reads, getJSONObject throws when "propertys" is missing or is not
			// an object. The exception then leaves parse, so no model is returned.
			JSONObject propertys = data.getJSONObject("propertys");
			propertysModel.setBride_dress_num(propertys
					.optString("brideDressNum"));
			propertysModel.setGroom_dress_num(propertys
					.optString("groomDressNum"));
			propertysModel.setDress_comment(propertys
					.optString("dressComment"));

			propertysModel
					.setPhoto_base_num(propertys.optString("photoBaseNum"));
			propertysModel.setPhoto_design_num(propertys
					.optString("photoDesignNum"));
			propertysModel.setPhoto_disk_num(propertys
					.optString("photoDiskNum"));
			propertysModel.setPhoto_comment(propertys
					.optString("photoComment"));
			propertysModel.setPhoto_outdoor(propertys
					.optString("photoOutdoor"));
			propertysModel.setPhoto_indoor(propertys.optString("photoIndoor"));
			// The key "photoLocationComment" feeds setPhoto_location.
			propertysModel.setPhoto_location(propertys
					.optString("photoLocationComment"));
			propertysModel.setService_photograph(propertys
					.optString("servicePhotograph"));
			propertysModel
					.setService_markup(propertys.optString("serviceMarkup"));
			propertysModel
					.setService_other(propertys.optString("serviceOther"));
			propertysModel.setAddition_photoframe(propertys
					.optString("additionPhotoframe"));
			propertysModel
					.setAddition_album(propertys.optString("additionAlbum"));
			propertysModel.setAddition_comment(propertys
					.optString("additionComment"));
			propertysModel.setMore_comment(propertys.optString("moreComment"));
			// 旅拍属性
			propertysModel.setTravelTicketFlag(propertys.optString("travelTicketFlag"));
			propertysModel.setTravelHotelFlag(propertys.optString("travelHotelFlag"));
			propertysModel.setTravelDestAll(propertys.optString("travelDestAll"));
			propertysModel.setTravelHotelComment(propertys.optString("travelHotelComment"));
			propertysModel.setTravelTicketComment(propertys.optString("travelTicketComment"));
			model.setPropertysModel(propertysModel);

			// Each hot goods entry becomes a TravelModel. "goodsId" is stored as its tid, and the
			// travel flags and destination are read from the same keys used for the properties
			// above.
			JSONArray hotGoods = data.optJSONArray("hotGoods");
			if (hotGoods != null) {
				ArrayList<TravelModel> hotSeriesModels = new ArrayList<TravelModel>();
				for (int i = 0; i < hotGoods.length(); i++) {
					JSONObject object = hotGoods.optJSONObject(i);
					TravelModel seriesModel = new TravelModel();
					seriesModel.setTid(object.optString("goodsId"));
					seriesModel.setName(object.optString("name"));
					seriesModel.setPrice(object.optString("price"));
					seriesModel.setMarketPrice(object.optString("marketPrice"));
					seriesModel.setImage(object.optString("image"));
					// 旅拍属性
					seriesModel.setTicketFlag(object.optString("travelTicketFlag"));
					seriesModel.setHotelFlag(object.optString("travelHotelFlag"));
					seriesModel.setDest(object.optString("travelDestAll"));
					hotSeriesModels.add(seriesModel);
				}
				model.setHotSeriesModels(hotSeriesModels);
			}

			// getJSONArray throws if "comment" is not an array. Entries whose text is empty are
			// skipped, so ["nice", ""] gives ["nice"]. The cast requires each kept entry to be a
			// JSON string; any other type throws a ClassCastException out of parse.
			if (data.has("comment")) {
				JSONArray commentArray = data.getJSONArray("comment");
				ArrayList<String> arrayList = new ArrayList<String>();
				for (int i = 0; i < commentArray.length(); i++) {
					if (!TextUtils.isEmpty(String.valueOf(commentArray.get(i)))) {
						arrayList.add((String) commentArray.get(i));
					}
				}
				model.setComment(arrayList);
			}
		}
		return model;
	}
}
