/*
 * Builds a Magzine from a JSON response. Header fields come from the "data" object, and each
 * element of its "shop" array becomes a MagzinePage appended in array order.
 */
package unnamed;

import com.torvara.android.model.discovery.Magzine;
import com.torvara.android.model.discovery.MagzinePage;

import org.json.JSONArray;
import org.json.JSONObject;

public class MagzineParser extends JsonParser<Magzine> {

	@Override
	public Magzine parse(String content) throws Exception {
		Magzine magzine = new Magzine();
		JSONObject jResponse = new JSONObject(content);

		// The response must carry a "data" object; otherwise jObj is null and the next call
		// throws, and parse passes that up.
		JSONObject jObj = jResponse.optJSONObject("data");
		JSONArray array = jObj.optJSONArray("shop");

		magzine.setId(jObj.optString("id"));
		magzine.setName(jObj.optString("title"));
		magzine.setCoverPath(jObj.optString("coverPath"));
		magzine.setWap_url(jObj.optString("wap_url"));
		magzine.setRecommend(jObj.optString("summary"));
		magzine.setTotalImage(jObj.optInt("total_imgs"));


		if (array != null) {
			int length = array.length();
			for (int index = 0; index < length; index++) {
				// Every element must be a JSON object, or the cast throws ClassCastException.
				JSONObject jItem = (JSONObject)array.get(index);
				MagzinePage magzinePage = new MagzinePage();
				magzinePage.setId(jItem.optString("id"));
				magzinePage.setName(jItem.optString("title"));
				// Only a value of exactly 1 counts as collected; a missing key defaults to 0 and
				// gives false.
				magzinePage.setIsCollect(jItem.optInt("isCollect", 0) == 1 ? true : false);
				magzinePage.setCollectionCount(jItem.optInt("collectionCount"));
				magzinePage.setCoverPath(jItem.optString("coverPath"));
				magzine.addNewPage(magzinePage);
			}
		}


		return magzine;
	}
}
