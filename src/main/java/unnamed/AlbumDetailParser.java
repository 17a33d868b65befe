/*
 * Turns a JSON album response into a WeddingBizDetailAlbumModel whose fields come from the nested
 * "data" object. It then hands that same model to the PhotoHolder from the class registry before
 * returning it, so the caller and the holder share one instance.
 */
package unnamed;

import com.torvara.android.model.wedding.WeddingBizDetailAlbumModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlbumDetailParser extends JsonParser<WeddingBizDetailAlbumModel> {

	@Override
	public WeddingBizDetailAlbumModel parse(String obj) throws Exception {
		// The holder is fetched and cast before any JSON is read, so a failed cast throws before
		// parsing starts.
		PhotoHolder view = (PhotoHolder) ClassRegistry.forCode("85");
		JSONObject jsonObject = new JSONObject(obj);
		WeddingBizDetailAlbumModel albumModel = new WeddingBizDetailAlbumModel();
		List<String> imgPaths = new ArrayList<String>();
		if (jsonObject.has("data")) {
			// The data value is re-parsed from its own text, and optString leaves missing fields
			// as empty strings.
			jsonObject = new JSONObject(jsonObject.getString("data"));

			albumModel.setBiz_id(jsonObject.optString("biz_id"));
			albumModel.setBiz(jsonObject.optString("biz_name"));
			albumModel.setBizLogo(jsonObject.optString("image"));
			albumModel.setLayer(jsonObject.optString("layer"));
			albumModel.setAlbum_name(jsonObject.optString("album_name"));
			albumModel.setTotal_main_score(jsonObject
					.optString("total_main_score"));
			albumModel.setWap_url(jsonObject.optString("wap_url"));
			albumModel.setCooperating_flag(jsonObject
					.optString("cooperating_flag"));

			// img_paths stays unset unless the key exists. A present but non-array value still
			// sets an empty list.
			if (jsonObject.has("img_pahts")) {
				JSONArray array = jsonObject.optJSONArray("img_pahts");
				if (array != null) {
					for (int i = 0; i < array.length(); i++) {
						imgPaths.add(array.getString(i));
					}
				}
				albumModel.setImg_paths(imgPaths);
			}
			
			// 商家电话
			if (jsonObject.has("biz_call")) {
				albumModel.setThirdCall(jsonObject.optString("biz_call"));
			}
		}
		
		// This runs even without "data", handing over a model with every field unset.
		view.setAlbum(albumModel);
		return albumModel;
	}

}
