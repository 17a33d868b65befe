package unnamed;

import com.torvara.android.model.wedding.WeddingBizDetailAlbumModel;
import com.torvara.android.view.travel.TravelDetailAlbumActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Detail of a travel album (/biz/wedding/albumdetail): kept in the shared album holder, then the
 * page shows its photos, score and business.
 */
public class AlbumLoadListener extends BusinessHandler {
    public final TravelDetailAlbumActivity activity;

    public AlbumLoadListener(TravelDetailAlbumActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof WeddingBizDetailAlbumModel) {
            if (activity.albumPresenter == null) {
                activity.albumPresenter = (PhotoHolder) ClassRegistry.forCode("85");
            }
            activity.albumPresenter.setAlbum((WeddingBizDetailAlbumModel) result);
            activity.bindAlbumData();
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
