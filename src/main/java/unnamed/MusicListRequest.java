/*
 * Parses the invitation music list reply into MusicInfo objects and stores them in the invitation
 * data store taken from the registry, returning that store.
 */
package unnamed;

import com.torvara.android.model.invitations.MusicInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parser of the invitation music list (/new/card/getmusiclist): fills the shared invitation data
 * store (ClassRegistry "52") and returns it. A failed reply leaves the stored list unchanged.
 */
public class MusicListRequest extends JsonParser<InvitationDataStore> {

    @Override
    public InvitationDataStore parse(String json) throws Exception {
        InvitationDataStore store = (InvitationDataStore) ClassRegistry.forCode("52");
        JSONObject root = new JSONObject(json);
        if (!"1".equals(root.optString("code"))) {
            return store;
        }
        JSONObject data = root.optJSONObject("data");
        // Accepts two shapes: data as an object holding an items array, or data itself as the
        // array; if neither is present, the list ends up empty.
        JSONArray items = data == null ? root.optJSONArray("data") : data.optJSONArray("items");
        List<MusicInfo> list = new ArrayList<MusicInfo>();
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            // Entries that are not objects are skipped instead of failing the parse.
            if (item == null) {
                continue;
            }
            MusicInfo info = new MusicInfo();
            info.setMusicId(item.optString("id"));
            info.setMusicName(item.optString("name"));
            info.setMusicUrl(item.optString("url"));
            info.setMusicTime(item.optString("time"));
            list.add(info);
        }
        // Replaces the stored list, so a successful reply with no items clears it.
        store.setMusicList(list);
        return store;
    }
}
