/*
 * Turns a JSON response into a pair of the reported total and a list of TravelWorksModel built
 * from data.list. Each array entry becomes one model with eight string fields copied across.
 */
package unnamed;

import com.torvara.android.model.KeyValuePair;
import com.torvara.android.model.travel.TravelWorksModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TravelWorksListParser extends JsonParser<KeyValuePair<Integer, ArrayList<TravelWorksModel>>> {

    public boolean firstPage = true;

    public TravelWorksListParser(boolean firstPage) {
        super();
        this.firstPage = firstPage;
    }

    @Override
    public KeyValuePair<Integer, ArrayList<TravelWorksModel>> parse(String jsonstr)
            throws Exception {

        // Malformed text makes this constructor throw, and parse passes the exception on.
        JSONObject json = new JSONObject(jsonstr);
        ArrayList<TravelWorksModel> list = new ArrayList<TravelWorksModel>();

        int total = 0;

        // Without a data key, the result is a total of 0 and an empty list.
        if (json.has("data")) {
            JSONObject data = json.optJSONObject("data");
            JSONArray jList = data.optJSONArray("list");
            total = data.optInt("total");

            if (jList != null) {
                for (int i = 0; i < jList.length(); ++i) {
                    JSONObject obj = jList.optJSONObject(i);
                    TravelWorksModel workModel = new TravelWorksModel();
                    // A missing key gives optString's default rather than an exception; note that
                    // travelDestAll is stored as travelDest.
                    workModel.setAlbumId(obj.optString("albumId"));
                    workModel.setName(obj.optString("name"));
                    workModel.setImage(obj.optString("image"));
                    workModel.setImageCount(obj.optString("imageCount"));
                    workModel.setTravelDest(obj.optString("travelDestAll"));
                    workModel.setBizId(obj.optString("bizId"));
                    workModel.setBizName(obj.optString("bizName"));
                    workModel.setVisitCount(obj.optString("visitCount"));

                    list.add(workModel);
                }
            }
        }

        // For example, {"data":{"total":5,"list":[{…}]}} gives (5, a list of one model).
        return new KeyValuePair<Integer, ArrayList<TravelWorksModel>>(total, list);
    }
}
