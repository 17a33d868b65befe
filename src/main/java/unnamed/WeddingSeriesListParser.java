/*
 * Turns a JSON response into a pair of the server's total and the list of wedding series models
 * from data.list. Without a data key it returns 0 and an empty list.
 */
package unnamed;

import com.torvara.android.model.KeyValuePair;
import com.torvara.android.model.wedding.WeddingSeriesModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeddingSeriesListParser extends JsonParser<KeyValuePair<Integer, ArrayList<WeddingSeriesModel>>>{

	@Override
	public KeyValuePair<Integer, ArrayList<WeddingSeriesModel>> parse(String responseBody)
			throws Exception {
		JSONObject reponseJson = new JSONObject(responseBody);
		ArrayList<WeddingSeriesModel> listModels = new ArrayList<WeddingSeriesModel>();
		JSONObject dataJSon;
		JSONArray dataArray;
		int total = 0;
		if (reponseJson.has("data")) {
			dataJSon = reponseJson.optJSONObject("data");
			// If data is present but is not an object, dataJSon is null and this line throws
			// NullPointerException.
			dataArray = dataJSon.optJSONArray("list");
			// total is read from data itself rather than counted from the list, and is 0 when
			// absent.
			total = dataJSon.optInt("total");
			if (dataArray != null) {
				for (int i = 0; i < dataArray.length(); i++) {
					JSONObject object = dataArray.optJSONObject(i);
					WeddingSeriesModel model = new WeddingSeriesModel();
					// Model setters do not match the JSON keys: goodsId fills cid, image fills
					// goods_cover and salesNum fills saleNum; a missing key becomes an empty
					// string.
					model.setCid(object.optString("goodsId"));
					model.setGoods_cover(object.optString("image"));
					model.setName(object.optString("name"));
					model.setPrice(object.optString("price"));
					model.setMarketPrice(object.optString("marketPrice"));
					model.setBizName(object.optString("bizName"));
					model.setBizId(object.optString("bizId"));
					model.setSaleNum(object.optString("salesNum"));
					model.setHeaderImage(object.optString("goodsHeaderImage"));
					model.setRecommendFlag(object.optString("recommendFlag"));
					model.setSole(object.optString("sole"));
					model.setImg(object.optString("img"));
					model.setId(object.optString("id"));
					listModels.add(model);
				}
			}
		}
		return new KeyValuePair<Integer, ArrayList<WeddingSeriesModel>>(total, listModels);
	}

}
