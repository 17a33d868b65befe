/*
 * Image-loader callback for the story settings screen. When a load completes, the bitmap is placed
 * on the cover view that StorySettingActivity.getCoverImage returns. Start, failure and cancel
 * leave the cover as it is.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.torvara.android.view.story.StorySettingActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class StoryImageListener implements ImageLoadingListener {

	public final StorySettingActivity activity;
	
	public StoryImageListener(StorySettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		// Targets the activity's cover image, not the view argument supplied by the loader.
		StorySettingActivity.getCoverImage(activity).setImageBitmap(bitmap);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		
	}

}
