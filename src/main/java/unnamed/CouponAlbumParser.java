/*
 * Turns a coupon album response into a raw list of AlbumsBean objects. It returns null unless the
 * top-level code equals "1"; otherwise it copies the fields of each entry in detail.albums, giving
 * an empty list when that array is missing.
 */
package unnamed;

import com.torvara.android.model.pay.CouponModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CouponAlbumParser extends JsonParser {
    @Override
    public Object parse(String json) throws Exception {
        JSONObject root = new JSONObject(json);
        JSONObject albumJson = null;
        // getString throws when code is absent, so such a response fails with an exception rather
        // than returning null.
        if (!"1".equals(root.getString("code"))) {
            return null;
        }
        // getJSONObject throws if detail is missing, while a missing albums array only leaves the
        // list empty.
        JSONObject detail = root.getJSONObject("detail");
        List albums = new ArrayList();
        JSONArray albumArray = detail.optJSONArray("albums");
        if (albumArray != null) {
            for (int i = 0; i < albumArray.length(); i++) {
                albumJson = albumArray.optJSONObject(i);
                // Entries that are not objects are skipped; absent string fields become empty
                // strings and an absent timeMode becomes false through the opt getters.
                if (albumJson != null) {
                    CouponModel.DetailBean.AlbumsBean albumsBean = new CouponModel.DetailBean.AlbumsBean();
                    albumsBean.setAmountLimit(albumJson.optString("amountLimit"));
                    albumsBean.setCouponName(albumJson.optString("couponName"));
                    albumsBean.setServiceLimit(albumJson.optString("serviceLimit"));
                    albumsBean.setCityLimit(albumJson.optString("cityLimit"));
                    albumsBean.setUsableEnd(albumJson.optString("usableEnd"));
                    albumsBean.setUsableStart(albumJson.optString("usableStart"));
                    albumsBean.setTimeMode(albumJson.optBoolean("timeMode"));
                    albumsBean.setCouponValue(albumJson.optString("couponValue"));
                    albumsBean.setCouponType(albumJson.optString("couponType"));
                    albumsBean.setStatus(albumJson.optString("status"));
                    albums.add(albumsBean);
                }
            }
        }
        return albums;
    }
}
