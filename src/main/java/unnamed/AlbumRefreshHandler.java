/*
 * Handles the reply to an album refresh on the album-editing screen. Success hides the progress,
 * relabels the title's right button and reloads the uploaded photos. Failure shows a network toast
 * and closes the screen.
 */
package unnamed;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.happytime.HapyTimeEditAlbumActivity;
import com.torvara.library.controller.BusinessHandler;

public class AlbumRefreshHandler extends BusinessHandler {

	public final HapyTimeEditAlbumActivity activity;
	
	public AlbumRefreshHandler(HapyTimeEditAlbumActivity activity,
			RequestCallback3 callback) {
		super(callback);
		
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		
		activity.dismissProgress();
		
		//修改按钮文字
		activity.titleView.setRightBtnText("重新上传");
		
		activity.refreshUploadedPhotos();
		
	}

	@Override
	public void onFailure(ResultCode status) {
		
		activity.dismissProgress();
		activity.showToast("网络不稳定，刷新失败");
		activity.finish();
		// Called right after finish so the closing uses the bottom slide animations.
		activity.overridePendingTransition(R.anim.slide_bottom_in,
				R.anim.slide_bottom_out);
		
	}

}
