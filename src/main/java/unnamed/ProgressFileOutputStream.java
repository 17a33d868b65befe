/*
 * Writes a transfer's data to a file and tracks the byte count, reporting progress to the owning
 * TransferTask. Each report both saves the count in the task's progress store and notifies
 * progress. The count starts from the progress already stored, so a resumed transfer goes on
 * counting from where it stopped.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ProgressFileOutputStream extends RandomAccessOutputStream {
    public long lastReportTime;
    public int bytesWritten;
    public final int totalLength;
    public final TransferTask owner;


    public ProgressFileOutputStream(TransferTask owner,File file, int flags, int len) throws FileNotFoundException, IOException {
        super(file, flags);
        this.lastReportTime = 0L;
        // Starts from the stored byte count rather than zero.
        this.bytesWritten = TransferTask.getProgressStore(owner).getProgress();
        this.totalLength = len;
        this.owner = owner;
    }

    /**
     * Reports progress of the owning task.
     *
     * @param progress number of bytes written so far.
     */
    public final void reportProgress(int progress) {
        TransferTask.getProgressStore(this.owner)
                .saveProgress(this.owner.getKey(), progress);
        TransferTask.notifyProgress(this.owner, 2100, progress, this.totalLength);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        super.write(buffer, offset, length);
        this.bytesWritten += length;
        long l = System.currentTimeMillis();
        // Math.abs also lets a report through when the clock has moved back by more than a second.
        if (Math.abs(l - this.lastReportTime) > 1000L) {
            this.lastReportTime = l;
            // report at most about once per second
            reportProgress(this.bytesWritten);
        }
        // Streaming complete, output last progress log
        if (this.bytesWritten == this.totalLength)
            reportProgress(this.bytesWritten);
    }

}
