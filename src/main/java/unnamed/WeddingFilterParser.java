/*
 * Parses the wedding filter response into one WeddingFilterModel with lists for three sections:
 * sj, tx and zp. Each list is built only when its array is present, from either name/url objects
 * or plain strings. Some lists get a fixed leading entry before the server items, and zp page
 * types are turned into display names.
 */
package unnamed;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.model.wedding.WeddingFilterModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeddingFilterParser extends JsonParser {

	@Override
	public Object parse(String json) throws Exception {

		JSONObject jsonObject = new JSONObject(json);
		// getJSONObject throws when a key is missing, so data, sj, tx and zp are required, while
		// each list inside them is optional.
		JSONObject data = jsonObject.getJSONObject("data");
		WeddingFilterModel model = new WeddingFilterModel();

		JSONObject sj = data.getJSONObject("sj");

		JSONArray sjRegions = sj.optJSONArray("region");
		if (sjRegions != null) {
			ArrayList<SearchTag> sjRegionList = new ArrayList<SearchTag>();
			// The sj region list, the sj feature list and the zp feature list begin with a fixed
			// entry labelled 不限 with empty other fields; the price, sort and page type lists do
			// not.
			SearchTag all = new SearchTag("", "不限", "", "");
			sjRegionList.add(all);

			for (int i = 0; i < sjRegions.length(); i++) {
				// An element that is not an object throws here and fails the whole parse, while a
				// missing name or url only becomes an empty string.
				JSONObject o = sjRegions.getJSONObject(i);
				SearchTag tag = new SearchTag();
				tag.setName(o.optString("name"));
				tag.setUrl(o.optString("url"));
				sjRegionList.add(tag);
			}
			model.setSjRegionList(sjRegionList);
		}

		JSONArray feature = sj.optJSONArray("feature");
		if (feature != null) {
			ArrayList<SearchTag> sjFeatureList = new ArrayList<SearchTag>();
			SearchTag all = new SearchTag("", "不限", "", "");
			sjFeatureList.add(all);

			for (int i = 0; i < feature.length(); i++) {
				JSONObject o = feature.getJSONObject(i);
				SearchTag tag = new SearchTag();
				tag.setName(o.optString("name"));
				tag.setUrl(o.optString("url"));
				sjFeatureList.add(tag);
			}
			model.setSjFeatureList(sjFeatureList);
		}

		JSONArray price = sj.optJSONArray("price");
		if (price != null) {
			ArrayList<SearchTag> sjPriceList = new ArrayList<SearchTag>();

			for (int i = 0; i < price.length(); i++) {
				// Price entries are plain strings, used as both name and url of the tag.
				String string = price.getString(i);
				SearchTag tag = new SearchTag();
				tag.setName(string);
				tag.setUrl(string);
				sjPriceList.add(tag);
			}
			model.setSjPriceList(sjPriceList);
		}

		JSONObject tx = data.getJSONObject("tx");
		JSONArray sort = tx.optJSONArray("sort");
		if (sort != null) {
			ArrayList<SearchTag> txSortList = new ArrayList<SearchTag>();

			for (int i = 0; i < sort.length(); i++) {
				JSONObject o = sort.getJSONObject(i);
				SearchTag tag = new SearchTag();
				tag.setName(o.optString("name"));
				tag.setUrl(o.optString("url"));
				txSortList.add(tag);
			}
			model.setTxSortList(txSortList);
		}
		JSONArray txprice = tx.optJSONArray("price");
		if (txprice != null) {
			ArrayList<SearchTag> txPriceList = new ArrayList<SearchTag>();

			for (int i = 0; i < txprice.length(); i++) {
				String string = txprice.getString(i);
				SearchTag tag = new SearchTag();
				tag.setName(string);
				tag.setUrl(string);
				txPriceList.add(tag);
			}

			model.setTxPriceList(txPriceList);
		}

		// 照片
		JSONObject zp = data.getJSONObject("zp");

		JSONArray zpFeatureArrays = zp.optJSONArray("feature");
		if (zpFeatureArrays != null) {
			ArrayList<SearchTag> zpFeatureList = new ArrayList<SearchTag>();
			SearchTag all = new SearchTag("", "不限", "", "");
			zpFeatureList.add(all);

			for (int i = 0; i < zpFeatureArrays.length(); i++) {
				JSONObject o = zpFeatureArrays.getJSONObject(i);
				SearchTag tag = new SearchTag();
				tag.setName(o.optString("name"));
				tag.setUrl(o.optString("url"));
				zpFeatureList.add(tag);
			}
			model.setZpFeatureList(zpFeatureList);
		}
		JSONArray pageType = zp.optJSONArray("pageType");
		if (pageType != null) {
			ArrayList<SearchTag> zpPageTypeList = new ArrayList<SearchTag>();

			for (int i = 0; i < pageType.length(); i++) {
				String string = pageType.getString(i);
				SearchTag tag = new SearchTag();
				// Only the two known page type codes get a display name; any other code gets a tag
				// with just its url set.
				if ("ZhaoPianJi".equals(string)) {
					tag.setName("官方作品");
				} else if ("KeZhao".equals(string)) {
					tag.setName("客照欣赏");
				}
				tag.setUrl(string);
				zpPageTypeList.add(tag);
			}

			model.setZpPageTypeList(zpPageTypeList);
		}
		// Unlike FilterTagsParser, these tags get no type, and nothing is stored beyond the
		// returned model.
		return model;

	}

}
