package unnamed;

import java.io.File;

/**
 * Callback for file work. The what argument identifies the request each result belongs to.
 */
public interface FileSelectCallback {
    void onFileSelected(int what, int arg1, int arg2, File file);

    void onResult(int what, FileTaskResult result);
}
