/*
 * Reply handler for the wedding business album screen: any success, whatever its payload, calls
 * notifyChange on the activity, and failures are ignored.
 */
package unnamed;

import com.torvara.android.view.wedding.WeddingBizDetailAlbumActivity;
import com.torvara.library.controller.BusinessHandler;

public class WeddingAlbumHandler2 extends BusinessHandler {
    public final WeddingBizDetailAlbumActivity activity;

    public WeddingAlbumHandler2(WeddingBizDetailAlbumActivity weddingBizDetailAlbumActivity,
                                RequestCallback3 callback) {
        super(callback);
        this.activity = weddingBizDetailAlbumActivity;
    }

    @Override
    public void onSuccess(Object object) {
        activity.notifyChange();
    }

    @Override
    public void onFailure(ResultCode error) {
    }

}
