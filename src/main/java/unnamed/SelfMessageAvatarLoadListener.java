/*
 * Universal Image Loader callback that passes the loaded avatar bitmap to
 * SelfMessageDetailActivity.setToUserAvatar. It passes null when loading fails or is cancelled, so
 * the activity is told the outcome in each terminal case.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.torvara.android.view.messageCenter.SelfMessageDetailActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 自定义消息详情的用户头像加载监听器
 */
public class SelfMessageAvatarLoadListener implements ImageLoadingListener {

    public final SelfMessageDetailActivity activity;

    public SelfMessageAvatarLoadListener(SelfMessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // 加载失败，传入 null
        SelfMessageDetailActivity.setToUserAvatar(activity, (Bitmap) null);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // 加载完成，设置头像
        SelfMessageDetailActivity.setToUserAvatar(activity, loadedImage);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        // 加载取消
        SelfMessageDetailActivity.setToUserAvatar(activity, (Bitmap) null);
    }
}
