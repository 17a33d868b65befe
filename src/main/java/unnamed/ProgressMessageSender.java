/*
 * Turns upload progress callbacks into handler messages: each call packs the upload URL and a
 * percentage into a Bundle, tags the message what = 0, and sends it to the comment activity's
 * handler reached through the uploader's activity.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.torvara.android.view.wedding.WeddingCommentActivity;

public class ProgressMessageSender implements UploadProgressListener {
   public final ImageUploader3 uploader;
   public final String url;

   public ProgressMessageSender(ImageUploader3 uploader, String url) {
      this.uploader = uploader;
      this.url = url;
   }

   @Override
   public void onProgress(long total, long current, boolean done) {
      Message message = new Message();
      Bundle bundle = new Bundle();
      bundle.putString("url", this.url);
      // an unknown total counts as 1 so the division stays defined
      if(total <= 0L) {
         total = 1L;
      }

      // Percent is current / total × 100 as a float, e.g. 300 of 1200 bytes gives 25.0.
      bundle.putFloat("percent", (float)current / (float)total * 100.0F);
      message.obj = bundle;
      message.what = 0;
      WeddingCommentActivity.getHandler(this.uploader.activity).sendMessage(message);
   }
}
