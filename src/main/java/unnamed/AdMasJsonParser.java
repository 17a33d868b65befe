/*
 * Turns an ad-configuration JSON response into a map from ad slot id to a slot model that holds
 * that slot's list of ad entries. parse starts with an empty HashMap and fills it only when the
 * string is non-empty, "code" is 1 and a "data" object is present; in every other case the empty
 * map is returned. Each object in data.list_all becomes one slot model keyed by its adId, and each
 * element of its adContent array becomes a child model. A later slot with the same adId replaces
 * the earlier one.
 */
package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.more.AdMasModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdMasJsonParser extends JsonParser {

    @Override
    public Map<String, AdMasModel> parse(String jsonStr) throws Exception {
        Map<String, AdMasModel> adMasMaps = new HashMap<String, AdMasModel>();
        if (!TextUtils.isEmpty(jsonStr)) {
            JSONObject json = new JSONObject(jsonStr);
            // optInt gives 0 when "code" is absent or not numeric, so such responses fall through
            // to the empty map.
            int order = json.optInt("code");
            if (1 == order) {
                if (json.has("data")) {
                    JSONObject contentJson = json.optJSONObject("data");
                    JSONArray listarray = contentJson.optJSONArray("list_all");
                    for (int i = 0; i < listarray.length(); i++) {
                        // Entries of list_all that are not JSON objects (strings, numbers, nulls)
                        // are skipped and produce no slot.
                        if (listarray.opt(i) instanceof JSONObject) {
                            JSONObject bannerjsonObject = listarray.optJSONObject(i);
                            AdMasModel adMasModel = new AdMasModel();
                            adMasModel.setId(bannerjsonObject.optString("adId") + "");
                            adMasModel.setType(bannerjsonObject.optString("adType") + "");
                            JSONArray adArray = bannerjsonObject.optJSONArray("adContent");
                            ArrayList<AdMasModel> adMasModels = new ArrayList<AdMasModel>();
                            for (int j = 0; j < adArray.length(); j++) {
                                JSONObject adJsonObject = adArray.optJSONObject(j);
                                AdMasModel adMasModel1 = new AdMasModel();
                                adMasModel1.setAmId(adJsonObject.optString("am_id"));
                                adMasModel1.setImageUrl(adJsonObject.optString("imgsrc"));
                                adMasModel1.setTitle(adJsonObject.optString("title"));
                                adMasModel1.setLink(adJsonObject.optString("link"));

                                String sub_title = adJsonObject.optString("sub_title");
                                adMasModel1.setSubTitle(sub_title);

                                String target = adJsonObject.optString("target");
                                if (target != null) {
                                    //以_开头时用链接作为target
                                    if (target.startsWith("_")) {
                                        target = adMasModel1.getLink();
                                    }
                                }
                                adMasModel1.setTarget(target);

                                adMasModels.add(adMasModel1);
                            }
                            adMasModel.setAdMasModels(adMasModels);
                            // The map is keyed by slot id, so a repeated adId overwrites the slot
                            // parsed before it.
                            adMasMaps.put(adMasModel.getId(), adMasModel);
                        }
                    }
                }
            }
        }
        return adMasMaps;
    }
}
