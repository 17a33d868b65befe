/*
 * A Runnable that uploads the image at path. When the file exceeds 100 KB it first uploads a
 * compressed copy, passing the original path as well and an UploadCallback holding this task and
 * the copy (null if none). Any exception posts ImageErrorRunnable2 to the owner activity's UI
 * thread.
 */
package unnamed;

import java.io.File;

public class CompressAndUploadTask implements Runnable {
    public final ReplyPhotoChangeListener owner;
    public final String path;

    public CompressAndUploadTask(ReplyPhotoChangeListener owner, String path) {
        this.owner = owner;
        this.path = path;
    }
    @Override
    public void run() {
        try {
            File imgFile = new File(path);
            // Whole kilobytes, truncated: a 102,399-byte file gives 99 and is uploaded
            // uncompressed.
            long fileSize = imgFile.length() / 1024;
            File newFile = null;// 大于100k要压缩，重新放到一个新文件
            if (fileSize > 100) {
                newFile = BitmapUtil.compress(path, 720, 1080,
                        100);
            }

            ImageUploader4.uploadFile(owner.activity,
                    newFile == null ? imgFile.getAbsolutePath()
                            : newFile.getAbsolutePath(), path,
                    new UploadCallback(this, newFile));
        } catch (Exception ex) {
            this.owner.activity.runOnUiThread(new ImageErrorRunnable2(this));
            ex.printStackTrace();
        }
    }
}
