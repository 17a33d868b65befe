/*
 * Turns a wedding-car list response into a WeddingCarListModel when its code field reads "1", and
 * otherwise returns null. Each element of data.items becomes a WeddingCar. Optional fields default
 * to empty strings or 0.
 */
package unnamed;

import com.torvara.android.model.weddingCar.WeddingCar;
import com.torvara.android.model.weddingCar.WeddingCarListModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeddingCarListParser extends JsonParser {

	@Override
	public Object parse(String json) throws Exception {
		JSONObject root = new JSONObject(json);
		// getString throws when code is absent, so such input fails instead of returning null.
		if ("1".equals(root.getString("code"))) {
			List<WeddingCar> models = new ArrayList<WeddingCar>();
			JSONObject dataItemObj = root.getJSONObject("data");
			// count is the total from the data object, and it is stored on the model and also on
			// every car.
			int count = dataItemObj.optInt("count");
			JSONArray dataArray = dataItemObj.getJSONArray("items");
			for (int index = 0; index < dataArray.length(); index++) {
				JSONObject jsonObject = dataArray.getJSONObject(index);
				WeddingCar weddingCar = new WeddingCar();
				weddingCar.setId(jsonObject.optString("id"));
				weddingCar.setTitle(jsonObject.optString("title"));
				weddingCar.setHot(jsonObject.optInt("hot"));
				weddingCar.setPriceMin(jsonObject.optString("priceMin"));
				// The item's serviceTime value is stored as the price unit.
				weddingCar.setPriceUnit(jsonObject.optString("serviceTime"));
				weddingCar.setOriginalPriceMin(jsonObject.optString("originalPriceMin"));
				List<String> imgList = new ArrayList<String>();
				// Only the single img value is read, and it is wrapped in a one-element list.
				imgList.add(jsonObject.optString("img"));
				weddingCar.setImgs(imgList);
				weddingCar.setCount(count);
				models.add(weddingCar);
			}
			return new WeddingCarListModel(count, models);
		}
		return null;
	}

}
