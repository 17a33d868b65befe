/*
 * Parses a page of wedding businesses from JSON, stores the page total in the shared FilterModule,
 * and keeps FilterModule's search or common business list up to date. The first page replaces the
 * stored list; later pages are appended to a copy of it. The returned list holds only the current
 * page.
 */
package unnamed;

import com.torvara.android.model.wedding.WeddingActivitys;
import com.torvara.android.model.wedding.WeddingBizModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeddingBizParser extends JsonParser<ArrayList<WeddingBizModel>> {

	/**
	 * 是否是列表页替换
	 */
	public boolean isAlternate = false;
	/**
	 * 是否是第一页,默认true
	 */
	public boolean isFirstPage = true;

	/**
	 * The default constructor selects the common list and the first page.
	 */
	public WeddingBizParser() {
		this(false, true);
	}

	public WeddingBizParser(boolean isAlternate, boolean isFristPage) {
		this.isAlternate = isAlternate;
		this.isFirstPage = isFristPage;
	}

	@Override
	public ArrayList<WeddingBizModel> parse(String data) throws Exception {
		// The FilterModule is shared state fetched from ClassRegistry, so each parse changes what
		// other users of it see.
		FilterModule filterModule = (FilterModule) ClassRegistry
				.forCode("81");
		JSONObject jsonObject = new JSONObject(data);

		// source stays null when the response has no "data" key, and on the first page that null
		// is stored and returned.
		ArrayList<WeddingBizModel> source = null;
		if (jsonObject.has("data")) {
			JSONObject o = jsonObject.optJSONObject("data");
			JSONArray array = o.optJSONArray("list");
			// 分页总数
			int count = NumberUtils.toInt(o.optString("total"));
			filterModule.setPage(count);

			source = new ArrayList<WeddingBizModel>();
			// A missing "list" array leaves source as an empty list.
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					WeddingBizModel weddingBizModel = new WeddingBizModel();
					JSONObject jObject = array.getJSONObject(i);

					JSONArray eventArray = jObject.optJSONArray("event");
					ArrayList<WeddingActivitys> activitysList = new ArrayList<WeddingActivitys>();
					// The null check inside the loop condition turns a missing "event" array into
					// an empty activities list.
					for (int j = 0; eventArray != null && j < eventArray.length(); j++) {
						JSONObject json = eventArray.getJSONObject(j);
						WeddingActivitys weddingActivitys = new WeddingActivitys();
						weddingActivitys.setName(json.optString("name"));
						weddingActivitys.setIcon(json.optString("icon"));
						// title is set only when the key exists, so otherwise the model keeps its
						// own default.
						if (json.has("title")) {
							weddingActivitys.setTitle(json.optString("title"));
						}
						JSONArray textArray = json.optJSONArray("text");
						ArrayList<String> texts = new ArrayList<String>();
						// optString(k) converts non-string elements to text, and a missing "text"
						// array gives an empty list.
						for (int k = 0; textArray != null && k < textArray.length(); k++) {
							texts.add(textArray.optString(k));
						}
						weddingActivitys.setTexts(texts);
						activitysList.add(weddingActivitys);
					}
					weddingBizModel.setActivityses(activitysList);
					weddingBizModel.setBack(jObject.optString("back"));
					weddingBizModel.setBiz_id(jObject.optString("biz_id"));
					weddingBizModel.setCity(jObject.optString("city"));
					weddingBizModel.setCoupon_daodianli_name(jObject
							.optString("coupon_daodianli_name"));
					weddingBizModel.setCoupon_putong_name(jObject
							.optString("coupon_putong_name"));
					weddingBizModel.setFeatures(jObject.optString("features"));
					weddingBizModel.setGoods_count(jObject
							.optString("goodsCount"));
					weddingBizModel.setGoods_cover(jObject
							.optString("goods_cover"));
					weddingBizModel.setName(jObject.optString("name"));
					weddingBizModel.setPrice_max(jObject.optString("priceMax"));
					weddingBizModel.setPrice_min(jObject.optString("priceMin"));
					weddingBizModel.setUrl(jObject.optString("url"));
					// isPay is true only when fu_flag is exactly 1; a missing flag reads as 0,
					// which gives false.
					weddingBizModel.setIsPay(jObject.optInt("fu_flag") == 1);
					weddingBizModel.setBranch_region(jObject.optString("branch_region"));
					weddingBizModel.setCooperating_flag(jObject.optString("cooperating_flag"));
					weddingBizModel.setLayer(jObject.optString("layer"));
					weddingBizModel.setTravelFlag(jObject.optString("travelFlag"));
					weddingBizModel.setReviewMain(jObject.optString("reviewMain"));
					weddingBizModel.setAlbumCount(jObject.optString("albumCount"));
					weddingBizModel.setReviewCount(jObject.optString("reviewCount"));
					weddingBizModel.setCouponExplicit(jObject.optString("couponExplicit"));
					source.add(weddingBizModel);
				}
			}
		}

		// The stored list is read before any setter runs, so appending builds on earlier pages.
		ArrayList<WeddingBizModel> data2 = isAlternate ? filterModule
				.getSearchBizList() : filterModule.getCommonBizList();
		if (isFirstPage) {
			Logger2.log("isFirstPage");
			if (isAlternate) {
				filterModule.setSearchBizList(source);
			} else {
				filterModule.setCommonBizList(source);
			}
		} else {
			Logger2.log("not isFirstPage");
			// Example: 20 stored items plus 10 parsed gives a stored list of 30, while the 10
			// alone are returned.
			ArrayList<WeddingBizModel> destinationData = ListUtils.copy(data2);
			destinationData.addAll(source);
			if (isAlternate) {
				filterModule.setSearchBizList(destinationData);
			} else {
				filterModule.setCommonBizList(destinationData);
			}
		}

		return source;
	}
}
