package unnamed;

import com.torvara.android.model.more.CopywriterTips;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class represents parser of hint text json.
 */
public class CopywriterTipsParser extends JsonParser<Object>{
	
	/**
	 * When true, parse stores the raw response as the "copywriter_tips" setting before parsing, so
	 * even a malformed or non-zero-code response gets saved.
	 */
	public boolean enabled = true;
	
	public CopywriterTipsParser(){}
	
	/**
	 * Constructor method of a new object which can be used to set the enable attribute
	 * 
	 * @param enabled whether the raw response is saved before parsing
	 */
	public CopywriterTipsParser(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Parse the tips text.
	 * 
	 * @param responseString response tips text
	 * @return map of text hint objects by name
	 */
	@Override
	public HashMap<String, CopywriterTips> parse(String responseString)
			throws Exception {
		
		if(enabled){
			//write to cache
			DatabaseManager.getInstance().saveSetting("copywriter_tips", responseString);
		}

		// "61" is the code registered for MoreDataHolder, so this returns the shared cached holder
		// that receives the parsed map.
		MoreDataHolder moreDataHolder = (MoreDataHolder) ClassRegistry
				.forCode("61");

		JSONObject jo = new JSONObject(responseString);

		// Success here is code "0". getString throws if "code" is missing, and any other code
		// returns null without touching the holder.
		if ("0".equals(jo.getString("code"))) {

			HashMap<String, CopywriterTips> tipsMap = new HashMap<String, CopywriterTips>();

			JSONArray ja = jo.getJSONArray("data");

			for (int i = 0; i < ja.length(); i++) {

				JSONObject item = ja.getJSONObject(i);
				CopywriterTips tips = new CopywriterTips();
				tips.setContent(item.getString("content"));
				tips.setName(item.getString("name"));
				tips.setUrl(item.getString("url"));
				tips.setType(item.getString("type"));
				// Keyed by name, so a later item with a duplicate name replaces the earlier one.
				tipsMap.put(tips.getName(), tips);
			}

			moreDataHolder.setCopywriterTipsMap(tipsMap);
			return tipsMap;
		}

		return null;
	}
}
