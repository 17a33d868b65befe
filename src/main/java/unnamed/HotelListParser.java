/*
 * Converts a hotel-list JSON response into Hotel objects, one per entry of data.items in array
 * order. It copies fields as strings and attaches optional coupon icons and short coupon texts.
 */
package unnamed;

import com.torvara.android.model.hotel.BizActivityModel;
import com.torvara.android.model.hotel.Hotel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotelListParser extends JsonParser<ArrayList<Hotel>> {

	@Override
	public ArrayList<Hotel> parse(String s) throws Exception {
		ArrayList<Hotel> hotels = new ArrayList<Hotel>();
        
        JSONObject jsonobj = new JSONObject(s);
        JSONObject dataobj = jsonobj.optJSONObject("data");
        // The response must hold a "data" object. A missing "items" key, or one that is not an
        // array, yields an empty list.
        if(!dataobj.has("items"))
        	return hotels;
        
        JSONArray items = dataobj.optJSONArray("items");
        if(items == null)
        	return hotels;
        
        for(int i = 0, len = items.length(); i < len; i++) {
        	JSONObject item = items.optJSONObject(i);
        	// optString returns a default rather than failing, so a missing scalar field never
        	// stops an entry.
        	String hotelId = item.optString("id");
        	String hotelName = item.optString("name");
        	String region = item.optString("region");
        	
        	String address = item.optString("address");
        	String imageUrl = item.optString("cover");
        	String minPrice = item.optString("priceMin");
        	String maxPrice = item.optString("priceMax");
        	String hotelUrl = item.optString("url");
        	// Min desk count is read from "deskMin", max desk count from "deskMax".
        	String minDeskCount = item.optString("deskMin");
        	String maxDeskCount = item.optString("deskMax");
        	String type = item.optString("class");
        	String thirdCall = item.optString("third_call");
        	String isFavorite = item.optString("is_favorite");
        	
        	Hotel hotel = new Hotel();
        	ArrayList<BizActivityModel> tmpList;
        	
        	// Icon parsing is wrapped so that any failure only prints a stack trace; the hotel is
        	// then added without icons.
        	if(item.has("couponIcon")) {
    		 	try {
    		 		JSONArray tu = item.optJSONArray("couponIcon");
    		 		ArrayList<String> bizActivityIcons = new ArrayList<String>();
    		 		for(int j = 0, length = tu.length(); j < length; j++) {
    		 			bizActivityIcons.add(tu.optString(j));
    		 		}
    		 		hotel.setBizActivityIcons(bizActivityIcons);
    		 	} catch (Exception e2) {
    		 		e2.printStackTrace();
    		 	}
         	}
        	
        	// Each entry's "shortText" becomes the model's title and "text" its text. Unlike the
        	// icons above, errors here are not caught and end the whole parse.
        	if(item.has("coupons_short")) {
        		tmpList = new ArrayList<BizActivityModel>();
                JSONArray tu2 = item.optJSONArray("coupons_short");
                for(int j2 = 0, len2 = tu2.length(); j2 < len2; j2++) {
                	BizActivityModel model = new BizActivityModel();
                	model.setTitle(tu2.optJSONObject(j2).optString("shortText"));
                	model.setText(tu2.optJSONObject(j2).optString("text"));
                	tmpList.add(model);
                }
                hotel.setBizActivityModels(tmpList);
        	}
        	
        	// Prices and desk counts stay as unparsed strings; no numeric checks are made.
        	hotel.setAddress(address);
        	hotel.setHotelName(hotelName);
        	hotel.setImageUrl(imageUrl);
        	hotel.setMaxPrice(maxPrice);
        	hotel.setMinPrice(minPrice);
        	hotel.setMaxDeskCount(maxDeskCount);
        	hotel.setMinDeskCount(minDeskCount);
        	hotel.setRegion(region);
        	hotel.setType(type);
        	hotel.setHotelId(hotelId);
        	hotel.setHotelUrl(hotelUrl);
        	hotel.setIsFavorite(isFavorite);
        	hotel.setThridCall(thirdCall);
        	hotels.add(hotel);
        }
        return hotels;
	}

}
