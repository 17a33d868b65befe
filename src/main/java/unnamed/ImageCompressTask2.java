/*
 * Prepares one local image for upload: files above 100 KB go through BitmapUtil.compress, and the
 * upload sends the compressed file when one came back, the original otherwise. Any exception posts
 * an error runnable to the owner's activity UI thread.
 */
package unnamed;

import java.io.File;

public class ImageCompressTask2 implements Runnable {

    public ImageCompressTask2(final PhotoUploadListener owner, final String imgPath) {
        this.owner = owner;
        this.imgPath = imgPath;
    }

    public final PhotoUploadListener owner;

    public final String imgPath;

    @Override
    public void run() {
        try {
            File file = new File(imgPath);
            // Integer division in KB: a 102,400-byte file gives 100 and is not compressed, while
            // 103,424 bytes gives 101 and is; a missing file reads as length 0.
            long size = file.length() / 1024;
            File compressImg = null;
            if (size > 100) {
                compressImg = BitmapUtil.compress(imgPath, 720, 1080, 100);
            }
            String filePath = compressImg != null ? compressImg.getAbsolutePath() : file.getAbsolutePath();

            // Both the file actually sent and the original path are passed, and the callback
            // receives compressImg, which is null when no compression happened.
            ImageUploader4.uploadFile(owner.subjectActivity, filePath, imgPath, new UploadImageCallback(this, compressImg));
        } catch (Exception e) {
            owner.subjectActivity.runOnUiThread(new ImageErrorRunnable(this));
            e.printStackTrace();
        }
    }
}
