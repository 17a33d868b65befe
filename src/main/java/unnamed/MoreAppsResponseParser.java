/*
 * Parses a recommended-apps JSON response into the shared data holder, building one MoreApps entry
 * per item and setting the holder's enabled flag by comparing the list size with the response
 * count.
 */
package unnamed;

import com.torvara.android.model.more.MoreApps;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择同应用程序，友情推荐列表 reponse parser
 * 
 */
public class MoreAppsResponseParser extends JsonParser<MoreDataHolder> {
	
	public boolean append = false;
	
	@Override
	public MoreDataHolder parse(String response) throws Exception {
		MoreDataHolder dataHolder = (MoreDataHolder) ClassRegistry.forCode("61");
		JSONObject reponse = new JSONObject(response);
		// A missing count or items key, or any item that lacks one of its five fields, throws from
		// the org.json getters and aborts the whole parse.
		String count = reponse.getString("count");
		JSONArray items = reponse.getJSONArray("items");
		ArrayList<MoreApps> moreApps =  new ArrayList<MoreApps>();
		for(int i = 0; i < items.length(); i++){
			JSONObject item = items.getJSONObject(i);
			String id = item.getString("id");
			String title = item.getString("title");
			String  logo= item.getString("logo");
			String comment = item.getString("comment");
			String download = item.getString("download");

			MoreApps more = new MoreApps();
			more.setId(id);;
			more.setComment(comment);
			more.setDownload(download);
			more.setLogo(logo);
			more.setTitle(title);
			
			moreApps.add(more);
		}
		dataHolder.setMoreAppsUrl(count);
		if(append){
			dataHolder.setMoreApps(moreApps);
		}else{
			ArrayList<MoreApps> olddata = ListUtils.toArrayList(dataHolder.getMoreApps());
			olddata.addAll(moreApps);
			dataHolder.setMoreApps(olddata);
		}
		// Enabled while the list is shorter than count; for example, 20 entries with count "25"
		// gives true, and 25 entries gives false.
		dataHolder.setMoreAppsEnabled(dataHolder.getMoreApps().size() < NumberUtils.toInt(count) ? true : false);
		return dataHolder;
	}

	public void setAppend(boolean append) {
		this.append = append;
	}

}
