/*
 * Parses a JSON reply into the invitation data store taken from the class registry. On a success
 * code it builds template info, including image placement read from a nested object, and stores
 * it. The same store object is returned whatever the code.
 */
package unnamed;

import com.torvara.android.model.invitations.GroomInfo;
import com.torvara.android.model.invitations.SingleTempleInfo;

import org.json.JSONObject;

public class InvitationTempleLoader extends JsonParser<InvitationDataStore> {

    public InvitationDataStore dis = (InvitationDataStore) ClassRegistry.forCode("52");

    @Override
    public InvitationDataStore parse(String value) throws Exception {
        JSONObject object = new JSONObject(value);
        String code = object.getString("code");
        // Any code other than "1" leaves the store untouched, so callers get back whatever it
        // already held.
        if ("1".equals(code)) {
            JSONObject data = object.getJSONObject("data");
            SingleTempleInfo singleTempleInfo = new SingleTempleInfo();
            singleTempleInfo.setTemp_url(data.getString("temp_url"));
            singleTempleInfo.setImage_url(data.getString("image_url"));
            singleTempleInfo.setImage_info(parseImageInfo(data.getJSONObject("image_info")));
            dis.setSingleTempleInfo(singleTempleInfo);
        }
        return dis;
    }

    public final GroomInfo parseImageInfo(JSONObject data) throws Exception {
        GroomInfo imageInfo = new GroomInfo();
        imageInfo.setHeight(data.getInt("height"));
        imageInfo.setWidth(data.getInt("width"));
        imageInfo.setX(data.getInt("x"));
        imageInfo.setY(data.getInt("y"));
        // Color is read only when font is present, so a font without a color makes getString
        // throw.
        boolean hasFont=data.has("font");
        if(hasFont){
            imageInfo.setFont(data.getString("font"));
            imageInfo.setColor(data.getString("color"));
        }
        return imageInfo;
    }
}
