/*
 * Handles the album request result. When it is a WeddingBizDetailAlbumModel, the handler clears
 * the fragment's loaded flag, stores the album on the fragment and then binds it. Failures and
 * other result types change nothing.
 */
package unnamed;

import com.torvara.android.model.wedding.WeddingBizDetailAlbumModel;
import com.torvara.library.controller.BusinessHandler;

public class AlbumLoadHandler extends BusinessHandler {

	public final WeddingWorksAlbumFragment owner;
	@Override
	public void onFailure(final ResultCode code) {
	}
	@Override
	public void onSuccess(final Object result) {
		if (result instanceof WeddingBizDetailAlbumModel) {
			owner.loaded = false;
			owner.album = (WeddingBizDetailAlbumModel) result;
			owner.bindAlbumData();
		}
	}
	public AlbumLoadHandler(WeddingWorksAlbumFragment fragment, RequestCallback3 callback) {
		super(callback);
		this.owner = fragment;
	}
}
