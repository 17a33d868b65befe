/*
 * Turns a JSON array of hall objects into Hall models and stores the list on a shared HotelDetail
 * fetched from ClassRegistry by code "22". parse reads fourteen string fields from each element,
 * copies them into a new Hall through setters, and collects the halls in array order. It then
 * hands the whole list to setHalls and returns that same HotelDetail as the parse result.
 */
package unnamed;

import com.torvara.android.model.hotel.Hall;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HallListParser extends JsonParser<ActionListener> {

    /**
     * Looked up once when the parser is created; every parse call writes its halls into this same
     * instance.
     */
    public HotelDetail hallService = (HotelDetail) ClassRegistry.forCode("22");

    @Override
    public ActionListener parse(String responseData) throws Exception {
        // The response must be a top-level JSON array; an object or malformed text makes this
        // constructor throw.
        JSONArray jsonData = new JSONArray(responseData);

        ArrayList<Hall> halls = new ArrayList<Hall>();
        for (int i = 0; i < jsonData.length(); i++) {
            JSONObject jo = jsonData.getJSONObject(i);

            // getString throws when a key is missing, so one incomplete element aborts the whole
            // parse before setHalls is reached.
            String hallId = jo.getString("id");
            String name = jo.getString("name");
            String image = jo.getString("cover_image");
            String minCount = jo.getString("desk_min");
            String maxCount = jo.getString("desk_max");
            String height = jo.getString("height");
            String recommendCount = jo.getString("desk_recommend");
            String cloumn = jo.getString("column");
            String width = jo.getString("stagesize_width");
            String stageHeight = jo.getString("stagesize_height");
            String nIntroduction = jo.getString("comment");
            String area = jo.getString("area");
            String shape = jo.getString("shape");
            String minPay = jo.getString("min_pay");
            Hall hallModel = new Hall();
            hallModel.setHallId(hallId);
            hallModel.setCloumn(cloumn);
            hallModel.setnIntroduction(nIntroduction);
            hallModel.setHeight(height);
            hallModel.setImageUrl(image);
            hallModel.setMaxDeskCount(maxCount);
            hallModel.setMinDeskCount(minCount);
            hallModel.setnRecommendDeskCount(recommendCount);
            hallModel.setName(name);
            hallModel.setStageHeight(stageHeight);
            hallModel.setStageWidth(width);
            hallModel.setArea(area);
            hallModel.setMinPay(minPay);
            hallModel.setShape(shape);
            halls.add(hallModel);
        }
        // Replaces the halls on the shared object; an empty array stores an empty list.
        hallService.setHalls(halls);
        return hallService;
    }
}
