package unnamed;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.happytime.HapyTimeEditAlbumActivity;
import com.torvara.android.view.happytime.HappyTimeActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Fresh album index before creating an album: redraws the page and opens the album editor
 * (create mode while the holder has no album id).
 */
public class AlbumFetchCallback extends BusinessHandler {
    public final HappyTimeActivity activity;

    public AlbumFetchCallback(HappyTimeActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        activity.dismissProgress();
        HappyTimeActivity.refreshAlbumView(activity);
        activity.jumpActivity(HapyTimeEditAlbumActivity.class);
        activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.dismissProgress();
        activity.showToast("网络不稳定，请稍后重试");
    }
}
