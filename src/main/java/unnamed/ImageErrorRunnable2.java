/*
 * Undoes one image after it fails. It marks the image's progress as -1 in the strip, drops its
 * path from the draft and asks the user to pick the image again.
 */
package unnamed;

import com.torvara.android.view.social.SendReplyActivity;

public class ImageErrorRunnable2 implements Runnable {
  public final CompressAndUploadTask owner;
  public ImageErrorRunnable2(CompressAndUploadTask task) {
    owner = task;
  }

  @Override public void run() {
    owner.owner.activity.imageStrip.updateProgress(owner.path, -1.0F);
    owner.owner.activity.draft.remove(owner.path);
    owner.owner.activity.showToast("图片错误，请重新选择");
  }
}
