/*
 * Turns a JSON response whose "data" array holds city objects into City models. It stores them as
 * hot cities on the controller registered under code "31" and returns that same controller.
 */
package unnamed;

import com.torvara.android.model.more.City;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CityListParser2 extends JsonParser<ActionListener> {

    @Override
    public ActionListener parse(String response) throws Exception {

        CitySelectionState controller = (CitySelectionState) ClassRegistry.forCode("31");

        JSONObject jsonObject = new JSONObject(response);
        JSONArray jArray = jsonObject.getJSONArray("data");

        ArrayList<City> cityArrayList = new ArrayList<City>();
        // getString throws if any item lacks "nameCn", "shortName" or "cityId", so one bad entry
        // aborts the parse. Because setHotCities runs only after the loop, nothing reaches the
        // controller in that case.
        for (int i = 0; i < jArray.length(); i++) {
            JSONObject jItem = jArray.getJSONObject(i);
            City item = new City();
            item.setNameCn(jItem.getString("nameCn"));
            item.setShortName(jItem.getString("shortName"));
            item.setId(jItem.getString("cityId"));
            cityArrayList.add(item);
        }
        controller.setHotCities(cityArrayList);

        return controller;
    }
}
