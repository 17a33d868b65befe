/*
 * Turns a JSON array of day records into LuckyDay objects and hands the list to the MoreDataHolder
 * returned by ClassRegistry for code "61". Each element must carry all eight string keys, because
 * getString throws JSONException on a missing key and that aborts the whole parse.
 */
package unnamed;

import com.torvara.android.model.more.LuckyDay;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LuckyDayParser extends JsonParser<MoreDataHolder> {

	@Override
	public MoreDataHolder parse(String json) throws Exception {
		// The holder is fetched rather than constructed, so the object returned is whatever
		// ClassRegistry supplies for this code.
		MoreDataHolder dataHolder = (MoreDataHolder) ClassRegistry.forCode("61");
        JSONArray jObj = new JSONArray(json);
        ArrayList<LuckyDay> luckyDays = new ArrayList<LuckyDay>();
        // An empty array skips the loop and still results in an empty list being set on the
        // holder.
        int size = jObj.length();
        for (int i = 0; i < size; i++) {
            JSONObject object = jObj.getJSONObject(i);
            String date = object.getString("date");
            String nongli = object.getString("nongli");
            String yi = object.getString("yi");
            String ji = object.getString("ji");
            String chong = object.getString("chong");
            String wuxing = object.getString("wuxing");
            String pengzu = object.getString("pengzu");
            String cisui = object.getString("cisui");
            LuckyDay luckyday = new LuckyDay();
            luckyday.setChong(chong);
            luckyday.setCisui(cisui);
            luckyday.setDate(date);
            luckyday.setJi(ji);
            luckyday.setNongli(nongli);
            luckyday.setPengzu(pengzu);
            luckyday.setWuxing(wuxing);
            luckyday.setWuxing(wuxing);
            luckyday.setYi(yi);
            luckyDays.add(luckyday);
        }
        // The list is attached only after every element parsed, so a failure partway never reaches
        // the holder.
        dataHolder.setLuckyDays(luckyDays);
		return dataHolder;
	}
}
