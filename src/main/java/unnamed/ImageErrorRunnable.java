/*
 * Rolls back an image that failed on the reply screen: its progress in the image strip is set to
 * -1, it is removed from the uploader by path, and a toast asks the user to choose again.
 */
package unnamed;

import com.torvara.android.view.social.SubjectReplyActivity;

public class ImageErrorRunnable implements Runnable {

    public ImageErrorRunnable(ImageCompressTask2 imageCompressTask) {
        holder = imageCompressTask;
    }

    @Override
    public void run() {
        SubjectReplyActivity.getImageStrip(holder.owner.subjectActivity).updateProgress(holder.imgPath, -1.0f);
        SubjectReplyActivity.getUploader(holder.owner.subjectActivity).remove(holder.imgPath);
        holder.owner.subjectActivity.showToast("图片错误，请重新选择");
    }

    public final ImageCompressTask2 holder;
}
