/*
 * Turns the home-page album JSON response into the shared album holder from the class registry,
 * filling its first album when the response code is "1". Photos come from the first entry's nested
 * "data" array, and each photo becomes a model with id, path, sign and sort.
 */
package unnamed;

import com.torvara.android.model.happytime.AlbumModel;
import com.torvara.android.model.happytime.PhotoModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 幸福时光首页接口
 * 
 */
public class AlbumHomeParser extends JsonParser<AlbumHolder> {

	@Override
	public AlbumHolder parse(final String response) throws Exception {
		Logger2.log("ddd", "幸福时光首页接口:" + response);
		AlbumHolder holder = (AlbumHolder) ClassRegistry.forCode("h1");
		JSONObject rootJson = new JSONObject(response);
		String code = rootJson.optString("code");
		rootJson.optString("msg");
		JSONArray item = rootJson.optJSONArray("data");
		JSONObject sun = item.optJSONObject(0);
		// An empty array reads as an album with no id, the page's "no album yet".
		if (sun == null) sun = new JSONObject();
		// Any other code leaves the holder untouched, and the holder is still returned.
		if ("1".equals(code)) {
			AlbumModel albumModel = new AlbumModel();
			ArrayList<PhotoModel> photoModels = new ArrayList<PhotoModel>();
			String h_id = sun.optString("h_id");
			String title = sun.optString("title");

			JSONArray data = sun.optJSONArray("data");
			// A missing or empty photo array leaves the album's data unset.
			if (data != null && data.length() > 0) {
				for (int k = 0; k < data.length(); k++) {
					JSONObject rootKI = data.optJSONObject(k);
					String p_id = rootKI.optString("p_id");
					String path = rootKI.optString("path");
					String sign = rootKI.optString("sign");
					String sort = rootKI.optString("sort");
					PhotoModel model = new PhotoModel();
					model.setP_id(p_id);
					model.setPath(path);
					model.setSign(sign);
					model.setSort(sort);
					photoModels.add(model);
				}
				albumModel.setData(photoModels);
			}

			albumModel.setH_id(h_id);
			albumModel.setTitle(title);

			// The holder's title receives the album id, not the album title.
			holder.setTitle(h_id);
			// Only slot 0 is written, so repeated parses keep a single album at the front.
			if (holder.getAlbums() != null && holder.getAlbums().size() > 0) {
				holder.getAlbums().set(0, albumModel);
			} else {
				holder.getAlbums().add(albumModel);
			}
		}

		return holder;
	}

}
