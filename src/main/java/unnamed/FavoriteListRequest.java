/*
 * Parses a hotel list response into Hotel objects and stores them in the HotelListModel that the
 * constructor fetches from ClassRegistry. parse reads data.items and builds one Hotel per entry,
 * with its coupon icons and short coupon texts. It then replaces the model's hotel list and
 * returns that same model. Because the model is held in a field, every parse on one instance
 * writes to and returns the same object.
 */
package unnamed;

import com.torvara.android.model.hotel.BizActivityModel;
import com.torvara.android.model.hotel.Hotel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavoriteListRequest extends JsonParser<ActionListener> {

    public HotelListModel hotelService;

    public FavoriteListRequest() {
        // The registry result must be a HotelListModel, or the cast throws when the request is
        // built.
        hotelService = (HotelListModel) ClassRegistry.forCode("23");
    }

    @Override
    public ActionListener parse(String jsonString) throws Exception {
        JSONObject json = new JSONObject(jsonString);
        int count = 0;
        JSONObject data = json.optJSONObject("data");
        if (data.has("count")) {
            count = data.optInt("count");
        }
        ArrayList<Hotel> hotels = new ArrayList<>();
        // When items is absent or is not an array the list stays empty, and that empty list still
        // replaces the model's hotels below.
        if (data.has("items")) {
            JSONArray array = data.optJSONArray("items");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    // optString gives an empty string for a missing key.
                    String id = object.optString("id");
                    String name = object.optString("name");
                    String regionName = object.optString("region");
                    String address = object.optString("address");
                    String cover = object.optString("cover");
                    String url = object.optString("url");
                    String minDesk = object.optString("deskMin");
                    String maxDesk = object.optString("deskMax");
                    String cid = object.optString("class");
                    String info = object.optString("third_call");
                    String isFavorite = object.optString("is_favorite");
                    String minPrices = object.optString("priceMin");
                    String maxPrices = object.optString("priceMax");
                    Hotel hotel = new Hotel();
                    // A couponIcon value that is not an array makes the loop throw. The catch
                    // prints the trace and the hotel is still added without icons, so one bad
                    // entry does not stop the list.
                    if (object.has("couponIcon")) {
                        try {
                            JSONArray couponIcon = object.optJSONArray("couponIcon");

                            ArrayList<String> couponIcons = new ArrayList<>();
                            for (int j = 0; j < couponIcon.length(); j++) {
                                String icon = couponIcon.optString(j);
                                couponIcons.add(icon);
                            }
                            hotel.setBizActivityIcons(couponIcons);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // This block has no try, so an exception here ends the whole parse.
                    if (object.has("coupons_short")) {
                        ArrayList<BizActivityModel> bizActivityModels = new ArrayList<>();
                        JSONArray couponArray = object.optJSONArray("coupons_short");
                        for (int j = 0; j < couponArray.length(); j++) {
                            BizActivityModel bizActivityModel = new BizActivityModel();
                            // shortText becomes the model's title and text its body.
                            String title = couponArray.optJSONObject(j).optString("shortText");
                            String content = couponArray.optJSONObject(j).optString("text");
                            bizActivityModel.setTitle(title);
                            bizActivityModel.setText(content);
                            bizActivityModels.add(bizActivityModel);
                        }
                        hotel.setBizActivityModels(bizActivityModels);
                    }
                    hotel.setAddress(address);
                    hotel.setHotelName(name);
                    hotel.setImageUrl(cover);
                    hotel.setMaxDeskCount(maxDesk);
                    hotel.setMinDeskCount(minDesk);
                    hotel.setRegion(regionName);
                    hotel.setType(cid);
                    hotel.setHotelId(id);
                    hotel.setHotelUrl(url);
                    hotel.setThridCall(info);
                    hotel.setIsFavorite(isFavorite);
                    hotel.setMaxPrice(maxPrices);
                    hotel.setMinPrice(minPrices);
                    hotels.add(hotel);
                }
            }
        }
        // Replaces rather than appends, so the model holds only this response's hotels.
        hotelService.setHotels(hotels);
        return hotelService;
    }
}
