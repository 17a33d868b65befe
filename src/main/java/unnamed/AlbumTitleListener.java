/*
 * Routes title-bar clicks for the album activity it holds: the first right button passes that
 * activity to WeddingBizDetailAlbumActivity.invokeShowShare, and the left button returns false.
 */
package unnamed;

import com.torvara.android.view.wedding.WeddingBizDetailAlbumActivity;
import com.torvara.android.widget.DxlTitleView;

public class AlbumTitleListener implements DxlTitleView.TitleClickListener{

	public final WeddingBizDetailAlbumActivity activity;
	
	public AlbumTitleListener(WeddingBizDetailAlbumActivity albumActivity){
		this.activity = albumActivity;
	}
	
	@Override
	public void onRightButton2Click() {
			
	}

	@Override
	public boolean onLeftButtonClick() {
		return false;
	}

	@Override
	public void onRightButton1Click() {
		WeddingBizDetailAlbumActivity.invokeShowShare(activity);
	}

}
