/*
 * Parses a travel goods response into a pair of the server-reported total and the TravelModel list
 * built from data.list, copying ten string fields from each element.
 */
package unnamed;

import com.torvara.android.model.KeyValuePair;
import com.torvara.android.model.travel.TravelModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TravelListParser2 extends JsonParser<KeyValuePair<Integer, ArrayList<TravelModel>>> {

	@Override
	public KeyValuePair<Integer, ArrayList<TravelModel>> parse(String json)
			throws Exception {
		
		JSONObject jsonObject = new JSONObject(json);
		ArrayList<TravelModel> modelList = new ArrayList<TravelModel>();
		// If the response has no "data" key, the result is total 0 with an empty list.
		int total = 0;
		if (jsonObject.has("data")) {
			JSONObject dataListObject = jsonObject.optJSONObject("data");
			JSONArray dataList = dataListObject.optJSONArray("list");
			// optInt yields 0 when "total" is absent or not numeric, and it coerces numeric
			// strings, so "total":"12" gives 12.
			total = dataListObject.optInt("total");
			if (dataList != null) {
				for (int i = 0; i < dataList.length(); i++) {
					JSONObject tempObj = dataList.optJSONObject(i);
					TravelModel tempModel =  new TravelModel();
					// optString returns "" for a missing key, so absent fields become empty
					// strings rather than null; "goodsId" is stored as the tid.
					tempModel.setTid(tempObj.optString("goodsId"));
					tempModel.setImage(tempObj.optString("image"));
					tempModel.setName(tempObj.optString("name"));
					tempModel.setPrice(tempObj.optString("price"));
					tempModel.setMarketPrice(tempObj.optString("marketPrice"));
					tempModel.setBizName(tempObj.optString("bizName"));
					tempModel.setmBizId((tempObj.optString("bizId")));
					tempModel.setSalesNum(tempObj.optString("salesNum"));
					tempModel.setRecommendFlag(tempObj.optString("recommendFlag"));
					tempModel.setSole(tempObj.optString("sole"));
					
					modelList.add(tempModel);
				}
			}
		}
		
		// The total is taken as sent and is not tied to the list size; a page can hold 10 items
		// while total reports 35.
		return new KeyValuePair<Integer, ArrayList<TravelModel>>(total, modelList);
	}
}
