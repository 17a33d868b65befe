package unnamed;

import com.torvara.library.controller.BusinessHandler;

import org.apache.http.message.BasicNameValuePair;

/**
 * Happy-time albums: the album index, free upload slots, saving an album and the signed upload
 * order of its photos.
 */
public class HappyTimeApi extends ApiClient {

    public static final String PATH_INDEX = "/album/happytime/index";
    public static final String PATH_AVAILABLE = "/album/happytime/availableNum";
    public static final String PATH_SAVE = "/album/happytime/save";
    public static final String PATH_UPLOAD_SIGN = "/album/happytime/uploadSign";

    public HappyTimeApi() {
        super();
    }

    public HappyTimeApi(ApiClient.RequestConfig config) {
        super(config);
    }

    static BasicNameValuePair pair(String name, Object value) {
        return new BasicNameValuePair(name, value == null ? "" : String.valueOf(value));
    }

    public void requestIndex(BusinessHandler handler) {
        send(handler, new AlbumHomeParser(), PATH_INDEX, pair("user_id", UserSession.getUserId()));
    }

    /** Free slots for one more photo; failures go to the error handler. */
    public void requestAvailableNum(BusinessHandler handler, BusinessHandler errorHandler, String path) {
        send(handler != null ? handler : errorHandler, new CodeMsgParser(), PATH_AVAILABLE,
                pair("user_id", UserSession.getUserId()), pair("path", path));
    }

    /** Creates (albumId null) or renames an album. */
    public void saveAlbum(BusinessHandler handler, String albumId, String name) {
        requestWithPairs(handler, new CodeMsgParser(), PATH_SAVE, pair("user_id", UserSession.getUserId()),
                pair("album_id", albumId), pair("name", name));
    }

    public void uploadImageSign(BusinessHandler handler, String albumId, String photoOrder) {
        requestWithPairs(handler, new CodeMsgParser(), PATH_UPLOAD_SIGN, pair("user_id", UserSession.getUserId()),
                pair("album_id", albumId), pair("order", photoOrder));
    }
}
