/*
 * Logs the raw reply of the title upload or edit call, then, when the reply code is "1", copies
 * the returned h_id onto the first album of the AlbumHolder from ClassRegistry.
 */
package unnamed;

import org.json.JSONObject;

public class TitleUploadParser extends JsonParser<AlbumHolder> {
    @Override
    public AlbumHolder parse(String data) throws Exception {
        Logger2.log("ddd", "上传或编辑标题接口：" + data);
        AlbumHolder holder = (AlbumHolder) ClassRegistry.forCode("h1");
        JSONObject object = new JSONObject(data);
        String errorCode = object.optString("code");
        object.optString("msg");
        // Any other code returns the holder unchanged.
        if ("1".equals(errorCode)) {
            String h_id = object.optJSONObject("data").optString("h_id");
            // The first album carries the id; HappyTimeActivity reads it there.
            if (!holder.getAlbums().isEmpty()) {
                holder.getAlbums().get(0).setH_id(h_id);
            }
        }
        return holder;
    }
}
