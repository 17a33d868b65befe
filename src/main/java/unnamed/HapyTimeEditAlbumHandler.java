/*
 * Finishes the album edit screen once its request completes, whatever the result. Success and
 * failure both dismiss the progress indicator, close the activity and play the bottom slide
 * transition. Failure first shows a network-instability toast. The listener goes unchanged to the
 * BusinessHandler base.
 */
package unnamed;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.happytime.HapyTimeEditAlbumActivity;
import com.torvara.library.controller.BusinessHandler;

public class HapyTimeEditAlbumHandler extends BusinessHandler {
    public final HapyTimeEditAlbumActivity activity;

    public HapyTimeEditAlbumHandler(HapyTimeEditAlbumActivity activity, RequestCallback3 listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        activity.dismissProgress();
        activity.finish();
        // The transition override comes right after finish() so these animations replace the
        // default exit for this close.
        activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.dismissProgress();
        activity.showToast("网络不稳定，刷新失败");
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
    }
}
