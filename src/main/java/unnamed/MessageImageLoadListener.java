/*
 * Passes the result of the sender's avatar image load to the message detail activity: the loaded
 * bitmap on success, null on cancel or failure.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.torvara.android.view.messageCenter.SelfMessageDetailActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class MessageImageLoadListener implements ImageLoadingListener {
    public final SelfMessageDetailActivity activity;

    public MessageImageLoadListener(SelfMessageDetailActivity selfMessageDetailActivity) {
        this.activity = selfMessageDetailActivity;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        // Cancel and failure are handled alike: the activity is given null instead of a bitmap.
        SelfMessageDetailActivity.setFromUserAvatar(this.activity, null);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        SelfMessageDetailActivity.setFromUserAvatar(this.activity, bitmap);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        SelfMessageDetailActivity.setFromUserAvatar(this.activity, null);
    }

    /**
     * No call is made here, so the start of a load leaves the activity's avatar value untouched.
     */
    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }
}
