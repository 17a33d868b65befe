/*
 * Holds one file of a multipart upload: the form field name, the file and an optional progress
 * listener, set through the constructor or the setters.
 */
package unnamed;

import java.io.File;

/**
 * One file of a multipart upload: the form field name, the file and an optional progress
 * listener.
 */
public class MultipartFilePart {

    public String formName;
    public File file;
    public UploadProgressListener callback;

    /**
     * The empty constructor leaves all three fields null until the setters fill them.
     */
    public MultipartFilePart() {
    }

    public MultipartFilePart(String formName, File file, UploadProgressListener callback) {
        this.formName = formName;
        this.file = file;
        this.callback = callback;
    }

    public String getFormName() {
        return formName;
    }

    public void setName(String formName) {
        this.formName = formName;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public UploadProgressListener getCallback() {
        return callback;
    }

    public void setProgressListener(UploadProgressListener callback) {
        this.callback = callback;
    }
}
