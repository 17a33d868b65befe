/*
 * Writes the travel image activity's share icon to the given file path as a PNG, on its own thread
 * so the encoding and disk write stay off the caller's thread.
 */
package unnamed;

import android.graphics.Bitmap;

import com.torvara.android.view.travel.TravelBizImageActivity;

import java.io.File;
import java.io.FileOutputStream;

//分享功能，图片 缓存
public class BitmapSaveThread3 extends Thread {

	public final TravelBizImageActivity activity;
	public final String path;

	public BitmapSaveThread3(TravelBizImageActivity activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	@Override
	public void run() {
		try {
			FileOutputStream fileOutputStream = new FileOutputStream(new File(path));//保存的图片的路径
			// PNG is lossless, so the quality value of 100 has no effect on the output.
			TravelBizImageActivity.getShareIcon(activity).compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
			fileOutputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
