/*
 * Holds a directory's total and available space in bytes. fromFile queries StatFs for the path and
 * fills a new instance; the setters let the values be set directly. toString prints the path,
 * available bytes and total bytes.
 */
package unnamed;

import android.os.StatFs;

import java.io.File;

public class StorageInfo {
    public File getFile() {
        return mFile;
    }

    public long getTotalBytes() {
        return mTotalBytes;
    }

    public long getAvailableBytes() {
        return mAvailableBytes;
    }

    @Override
    public String toString() {
        return String.format("[%s : %d / %d]", getFile().getAbsolutePath(), getAvailableBytes(), getTotalBytes());
    }

    public void setFile(File file) {
        mFile = file;
    }

    public void setTotalBytes(long totalBytes) {
        mTotalBytes = totalBytes;
    }

    public void setAvailableBytes(long availableBytes) {
        mAvailableBytes = availableBytes;
    }

    public File mFile;

    public long mTotalBytes;

    public long mAvailableBytes;

    public static StorageInfo fromFile(File file) {
        StorageInfo info = new StorageInfo();
        info.setFile(file);

        // StatFs is given the absolute path, so the figures are for the file system that holds
        // that path.
        StatFs fs = new StatFs(file.getAbsolutePath());
        long blockSize = fs.getBlockSize();
        long totalBlocks = fs.getBlockCount();
        long availableBlocks = fs.getAvailableBlocks();

        // Byte counts are block counts times block size, held as long, e.g. 1000 available blocks
        // of 4096 bytes give 4,096,000 bytes.
        info.setTotalBytes(totalBlocks * blockSize);
        info.setAvailableBytes(availableBlocks * blockSize);

        return info;
    }

}
