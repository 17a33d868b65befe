/*
 * Receives the business album response for the works album fragment. Only a
 * WeddingBizDetailAlbumModel is acted on: firstLoad is cleared, the model is stored and bindAlbum
 * runs. Other responses and any failure leave the fragment unchanged.
 */
package unnamed;

import com.torvara.android.model.wedding.WeddingBizDetailAlbumModel;
import com.torvara.library.controller.BusinessHandler;

/**
 * 获取相册的响应处理Handler
 *
 */
public class WeddingAlbumHandler extends BusinessHandler {
    public final WorksAlbumFragment albumView;

    public WeddingAlbumHandler(WorksAlbumFragment albumView,
                               RequestCallback3 callback) {
        super(callback);
        this.albumView = albumView;
    }

    @Override
    public void onSuccess(Object response) {
        if (response instanceof WeddingBizDetailAlbumModel) {
            albumView.firstLoad = false;
            albumView.albumModel = (WeddingBizDetailAlbumModel) response;
            albumView.bindAlbum();
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {

    }
}
