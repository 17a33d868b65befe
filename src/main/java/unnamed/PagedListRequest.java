/*
 * Parses one page of a hotel-list response into Hotel objects and merges them into a shared
 * HotelFilterState taken from ClassRegistry. The page given at construction decides the merge:
 * page "1" replaces the stored hotels, and any other page appends to them. Every parse returns
 * that same holder, so it reflects all pages parsed since the last first page.
 */
package unnamed;

import com.torvara.android.model.hotel.BizActivityModel;
import com.torvara.android.model.hotel.Hotel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PagedListRequest extends JsonParser<ActionListener> {

	/**
	 * Fetched once in the constructor; parse changes it and returns it.
	 */
	public HotelFilterState hotelList;

	public boolean isFirstPage = false;

	public String page = "";

	/**
	 * page must be non-null because equals is called on it, and only the exact string "1" marks
	 * the first page.
	 */
	public PagedListRequest(String page) {

		hotelList = (HotelFilterState) ClassRegistry.forCode("21");
		isFirstPage = page.equals("1");
		this.page = page;
	}

	@Override
	public ActionListener parse(String response) throws Exception {
		JSONObject jsonObject = new JSONObject(response);
		// The list data sits under "hotelList"; if that object is missing, jsonObject becomes null
		// and the has call below throws.
		jsonObject = jsonObject.optJSONObject("hotelList");
		int total = 0;

		if (jsonObject.has("total")) {
			total = jsonObject.optInt("total");
		}

		ArrayList<Hotel> hotels = new ArrayList<Hotel>();

		if (jsonObject.has("entities")) {
			JSONArray arr = jsonObject.optJSONArray("entities");
			if (arr != null) {
				for (int i = 0; i < arr.length(); ++i) {
					JSONObject hotelObject = arr.optJSONObject(i);
					String hotelId = hotelObject.optString("id");
					String hotelName = hotelObject.optString("name");
					String region = hotelObject.optString("region");
					String address = hotelObject.optString("address");
					String image_url = hotelObject.optString("cover");
					String url = hotelObject.optString("url");
					String minDesk = hotelObject.optString("deskMin");
					String maxDesk = hotelObject.optString("deskMax");
					String min_price = hotelObject.optString("priceMin");
					String max_price = hotelObject.optString("priceMax");

					String type = hotelObject.optString("class");

					String thridCall = hotelObject.optString("third_call");
					String isFavorite = hotelObject.optString("is_favorite");
					String layer = hotelObject.optString("layer");

					// 列表酒店单独添加
					Hotel hotel = new Hotel();

					// Icon parsing is wrapped, so a bad "couponIcon" value is only logged and the
					// hotel is still added without icons.
					try {
						if (hotelObject.has("couponIcon")) {
							JSONArray icons = hotelObject
									.optJSONArray("couponIcon");
							ArrayList<String> actIcons = new ArrayList<String>();
							for (int j = 0; j < icons.length(); j++) {
								actIcons.add(icons.optString(j));
							}
							hotel.setBizActivityIcons(actIcons);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					// This block has no catch, so an exception here propagates out of parse.
					if (hotelObject.has("coupons_short")) {
						ArrayList<BizActivityModel> bizActivityModels = new ArrayList<BizActivityModel>();
						JSONArray couponsArray = hotelObject
								.optJSONArray("coupons_short");
						for (int j = 0; j < couponsArray.length(); j++) {
							BizActivityModel bizActivityModel = new BizActivityModel();
							bizActivityModel.setTitle(couponsArray
									.optJSONObject(j).optString("shortText"));
							bizActivityModel.setText(couponsArray
									.optJSONObject(j).optString("text"));
							bizActivityModels.add(bizActivityModel);
						}
						hotel.setBizActivityModels(bizActivityModels);
					}

					hotel.setAddress(address);
					hotel.setHotelName(hotelName);
					hotel.setMaxPrice(max_price);
					hotel.setMinPrice(min_price);
					hotel.setImageUrl(image_url);
					hotel.setMaxDeskCount(maxDesk);
					hotel.setMinDeskCount(minDesk);
					hotel.setRegion(region);
					hotel.setType(type);
					hotel.setHotelId(hotelId);
					hotel.setHotelUrl(url);
					hotel.setThridCall(thridCall);
					hotel.setIsFavorite(isFavorite);
					hotel.setLayer(layer);

					if (hotelObject.has("hasVideo")) {
						hotel.setHasVideo(hotelObject.optString("hasVideo"));
					}

					if (hotelObject.has("isvr")) {
						hotel.setHasVR(hotelObject.optString("isvr"));
					}

					hotels.add(hotel);
				}
			}
		}

		// Example: page "1" with 10 hotels stores those 10; a following page "2" with 10 more
		// stores 20, built from ListUtils.copyList of the stored hotels plus the new ones.
		if (isFirstPage) {
			hotelList.setHotels(hotels);
		} else {
			ArrayList<Hotel> cacheHotels = ListUtils.copyList(hotelList
					.getHotels());
			cacheHotels.addAll(hotels);

			hotelList.setHotels(cacheHotels);
		}
		// setPage receives the response's total count, which is 0 when absent, not the page
		// number.
		hotelList.setPage(total);
		return hotelList;
	}
}
