/*
 * Parses the response's data object, reading home2 as the featured list and home1 as the related
 * list of HoneyMoonIndexModel, and sets both on a HoneymoonDetail taken from ClassRegistry.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.torvara.android.model.honeymoon.HoneyMoonIndexModel;

import java.util.List;

import org.json.JSONObject;

public class HoneyMoonIndexParser extends JsonParser<HoneymoonDetail> {
    @Override
    public HoneymoonDetail parse(String result) throws Exception {
        JSONObject json = new JSONObject(result);
        // optJSONObject returns null when data is missing, so the next line then throws
        // NullPointerException.
        JSONObject jsonObject = json.optJSONObject("data");
        List<HoneyMoonIndexModel> tuijians = JSON.parseArray(jsonObject.optString("home2"), HoneyMoonIndexModel.class);
        List<HoneyMoonIndexModel> lastests = JSON.parseArray(jsonObject.optString("home1"), HoneyMoonIndexModel.class);

        HoneymoonDetail homeModel = (HoneymoonDetail) ClassRegistry.forCode("b1");

        homeModel.setFeatured(tuijians);
        homeModel.setRelated(lastests);
        return homeModel;
    }
}
