/*
 * Parses a forum list response into ForumPlate objects, stores them on a model obtained from
 * ClassRegistry, saves the response's formhash to the user_info preferences, and returns that
 * model.
 */
package unnamed;

import com.torvara.android.model.social.ForumPlate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ForumListParser  extends JsonParser<ActionListener>{

	@Override
	public ActionListener parse(String result) throws Exception {

		// The cast expects code 71 to yield a ForumHomeData; any other type throws
		// ClassCastException.
		ForumHomeData homeModel = (ForumHomeData) ClassRegistry.forCode("71");

		List<ForumPlate> plates = new ArrayList<>();

		JSONObject entity = new JSONObject(result);
		JSONObject object = entity.getJSONObject("Variables");

		JSONArray array = object.getJSONArray("forumlist");
		for(int i=0; i<array.length(); i++){
			ForumPlate plate = new ForumPlate();

			JSONObject obj = array.getJSONObject(i);
			plate.setFid(obj.getString("fid"));
			plate.setName(obj.getString("name"));
			plate.setThreads(obj.getString("threads"));

			// optString gives an empty string for a missing num, so todayposts is the fallback;
			// getString then throws if todayposts is missing too.
			String posts = obj.optString("num");
			if(posts==null||"".equals(posts)){
				posts = obj.getString("todayposts");
			}

			plate.setPosts(posts);
			plate.setDescription(obj.optString("description"));
			plate.setIcon(obj.optString("icon"));

			plates.add(plate);
		}

		homeModel.setForumPlates(plates);

		PrefsStore.getInstance("user_info").putString("sns_formhash", object.optString("formhash"));

		return homeModel;
	}

}
