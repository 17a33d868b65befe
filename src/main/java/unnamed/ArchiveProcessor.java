package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 *  Processes the files in archives.
 */
public interface ArchiveProcessor {

    /**
     * Called at the beginning of archive processing.
     */
    void begin();

    /**
     * Processes one File entry in the archive.
     * @param path Path of current entry relative to the archive root.
     * @param in Input stream for reading file contents.
     * @param out Output stream for writing processed file contents.
     */
    int process(String path, InputStream in, OutputStream out)
            throws IOException, ApiException;

    /**
     * Writes raw data of the entry to the output stream.
     */
    int write(String path, OutputStream out) throws IOException, ApiException;

    /**
     * Writes a part of the entry's raw data to the output stream.
     */
    int writeRange(String path, OutputStream out, int start, int end) throws IOException,
            ApiException;

    /**
     * Called at the end of archive processing.
     */
    void finish();
}
