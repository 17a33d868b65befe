/*
 * Parses a paged travel listing into a pair of the server's total count and this page's
 * TravelModel items. Each entry of data.list becomes one item, with every field copied as text.
 */
package unnamed;

import com.torvara.android.model.KeyValuePair;
import com.torvara.android.model.travel.TravelModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TravelListParser extends
        JsonParser<KeyValuePair<Integer, ArrayList<TravelModel>>> {
    /**
     * True when this parser is built for the first page; the constructor's value always replaces
     * the default true.
     */
    public boolean firstPage = true;
    public TravelListParser(boolean firstPage) {
        this.firstPage = firstPage;
    }
    @Override
    public KeyValuePair<Integer, ArrayList<TravelModel>> parse(String result) throws Exception {
        ArrayList<TravelModel> list = new ArrayList<TravelModel>();
        JSONObject json = new JSONObject(result);
        // Without a data key, the result is total 0 and an empty list rather than an error. When
        // data is present, list must exist or getJSONArray throws.
        int total = 0;
        if (json.has("data")) {
        	JSONObject data = json.getJSONObject("data");
        	JSONArray replies = data.getJSONArray("list");
            // total is read from the server rather than counted from the list, so it can exceed
            // the number of items on this page.
            total = data.optInt("total");
            for (int i = 0; i < replies.length(); i++) {
                JSONObject obj = replies.getJSONObject(i);

                TravelModel viewUpcomingModel = new TravelModel();
                // goodsId is stored through setTid, so the model's tid holds the goods id.
                viewUpcomingModel.setTid(obj.optString("goodsId"));
                viewUpcomingModel.setName(obj.optString("name"));
                viewUpcomingModel.setMarketPrice(obj.optString("marketPrice"));
                viewUpcomingModel.setPrice(obj.optString("price"));
                viewUpcomingModel.setTicketFlag(obj.optString("travelTicketFlag"));
                viewUpcomingModel.setHotelFlag(obj.optString("travelHotelFlag"));
                viewUpcomingModel.setImage(obj.optString("image"));
                viewUpcomingModel.setDest(obj.optString("travelDestAll"));
                viewUpcomingModel.setmBizId(obj.optString("bizId"));
                viewUpcomingModel.setRecommendFlag(obj.optString("recommendFlag"));
                viewUpcomingModel.setSole(obj.optString("sole"));
                viewUpcomingModel.setBizName(obj.optString("bizName"));
                viewUpcomingModel.setSalesNum(obj.optString("salesNum"));
                list.add(viewUpcomingModel);
            }
        }
        return new KeyValuePair<Integer, ArrayList<TravelModel>>(total, list);
    }
}
