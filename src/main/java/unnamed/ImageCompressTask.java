/*
 * Runnable that compresses one image and posts the result to the wedding comment screen's handler.
 * The message has what set to 1 and a map holding the original path under filePath and the
 * compressed file under fileObj.
 */
package unnamed;

import android.os.Message;

import com.torvara.android.view.wedding.WeddingCommentActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ImageCompressTask implements Runnable {

	public final WeddingCommentPhotoListener owner;
	public final String imagePath;

	public ImageCompressTask(WeddingCommentPhotoListener owner, String imagePath) {
		this.owner = owner;
		this.imagePath = imagePath;
	}

	@Override
	public void run() {
		try {
			Message msg = WeddingCommentActivity.getHandler(owner.activity).obtainMessage();
			msg.what = 1;
			File compressedImage = BitmapUtil.compressImage(imagePath, 240, 360);
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("filePath", imagePath);
			map.put("fileObj", compressedImage);
			msg.obj = map;
			WeddingCommentActivity.getHandler(owner.activity).sendMessage(msg);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
