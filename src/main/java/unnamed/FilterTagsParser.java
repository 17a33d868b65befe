/*
 * Parses the filter-tag response into maps of SearchTag lists, keyed by category name, for three
 * groups: hotel, wedding and, when present, hunqing. Every array goes through parseTags, which
 * stamps each tag with its group name. Each finished map is stored in a CacheManager, and hotel
 * region names also go to WeddingCarCreateOrderActivity as address options. The store itself is
 * returned as the parse result.
 */
package unnamed;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.view.weddingCar.WeddingCarCreateOrderActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class FilterTagsParser extends JsonParser<ActionListener> {
	
	public CacheManager filterStore ;

	public FilterTagsParser() {
		// The store is looked up once per parser through ClassRegistry and cast to CacheManager;
		// parse writes each group's map into it.
		filterStore = (CacheManager) ClassRegistry.forCode("12");
	}

	@Override
	public ActionListener parse(String json) throws Exception {
		JSONObject jsonObject = new JSONObject(json);
		// data, hotel and wedding are used without null checks, so a response missing one of them
		// makes parse throw, and any group after that point is not stored; only hunqing is guarded
		// by has().
		JSONObject data = jsonObject.optJSONObject("data");
		// 解析酒店筛选条件数据
		JSONObject hotel = data.optJSONObject("hotel");
		HashMap<String, ArrayList<SearchTag>> hotelTags = new HashMap<String, ArrayList<SearchTag>>();
		hotelTags.put("class", parseTags(hotel.optJSONArray("class"), "hotel"));
		ArrayList<String> tempList = new ArrayList<String>();
		// Regions are parsed once and used twice: their names become the wedding car address
		// options, and the tag list goes into the hotel map.
		ArrayList<SearchTag> listTemp = parseTags(hotel.optJSONArray("regions"), "hotel");
		for (SearchTag temp : listTemp) {
			tempList.add(temp.getName());
		}
		WeddingCarCreateOrderActivity.setAddressOptions(tempList);
		hotelTags.put("regions", listTemp);
		hotelTags.put("desks", parseTags(hotel.optJSONArray("desks"), "hotel"));
		hotelTags.put("circles", parseTags(hotel.optJSONArray("circles"), "hotel"));
		hotelTags.put("prices", parseTags(hotel.optJSONArray("prices"), "hotel"));
		
		filterStore.setHotelTags(hotelTags);
		
		//解析婚礼筛选条件
		
		JSONObject weddingCarJS = data.optJSONObject("wedding");
		HashMap<String, ArrayList<SearchTag>> weddingCarTags = new HashMap<String, ArrayList<SearchTag>>();
		weddingCarTags.put("region", parseTags(weddingCarJS.optJSONArray("region"), "wedding"));
		weddingCarTags.put("price", parseTags(weddingCarJS.optJSONArray("price"), "wedding"));
		weddingCarTags.put("feature", parseTags(weddingCarJS.optJSONArray("feature"), "wedding"));

		filterStore.setWeddingTags(weddingCarTags);
		
		//解析婚庆筛选条件
		if(data.has("hunqing")) {
			JSONObject hunqingJS = data.optJSONObject("hunqing");
			HashMap<String, ArrayList<SearchTag>> hunqingTags = new HashMap<String, ArrayList<SearchTag>>();
			hunqingTags.put("region", parseTags(hunqingJS.optJSONArray("region"), "hunqing"));
			hunqingTags.put("price", parseTags(hunqingJS.optJSONArray("price"), "hunqing"));
			hunqingTags.put("style", parseTags(hunqingJS.optJSONArray("style"), "hunqing"));
			hunqingTags.put("sort", parseTags(hunqingJS.optJSONArray("sort"), "hunqing"));
			
			filterStore.setHunqingTags(hunqingTags);
		}
		
		// The CacheManager is the returned ActionListener, so callers get the same store that now
		// holds the tags.
		return filterStore;
	}

	/**
	 * A null array or a non-object element throws inside the loop; the catch swallows it and
	 * returns the tags built so far, e.g. three elements whose second is a number give one tag.
	 */
	public final ArrayList<SearchTag> parseTags(JSONArray data, String type) {
		ArrayList<SearchTag> tagList = new ArrayList<SearchTag>();
		try {
			for (int i = 0; i < data.length(); i++) {
				JSONObject region = data.optJSONObject(i);
				SearchTag tag = new SearchTag();
				tag.setName(region.optString("name"));
				String url = region.optString("url");
				tag.setUrl(url);
				tag.setType(type);
				tagList.add(tag);
			}
		} catch (Throwable t) {

		}
		return tagList;
	}
}
