/*
 * Holds one image's paths, signature, album link, position index and download progress and status
 * as public fields with accessors. Equality and string output rest on these fields, with equality
 * based on the original path alone.
 */
package unnamed;

public class ImageModel extends BaseModel {

    /**
     * String fields start as empty strings, so readers get "" rather than null until a setter
     * changes them.
     */
    public String imageName = "";


    public int id;
    public String index = "";
    public String imageOriginalPath = "";
    public String imageUploadPath = "";
    public String imageSign = "";
    public String album_id = "";


    /**
     * Starts at 0; setProgress keeps whatever value it is given, with no range check.
     */
    public float progress;

    public float updateProgress;

    /**
     * Null until setStatus is called, so getStatus and toString can yield null.
     */
    public DownloadStatus status;

    public void setId(int id) {
        this.id = id;
    }

    public void setImageOriginalPath(String imageOriginalPath) {
        this.imageOriginalPath = imageOriginalPath;
    }

    public String getImageSign() {
        return imageSign;
    }

    public float getProgress() {
        return progress;
    }

    // Compares this model's original path with the other model's original path.
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ImageModel)) return false;
        // Two models with different ids, statuses or upload paths still compare equal if their
        // original paths match; this needs imageOriginalPath to be non-null.
        return imageOriginalPath.equals(((ImageModel) obj).getImageOriginalPath());
    }


    public String getAlbum_id() {
        return album_id;
    }


    public String getIndex() {
        return index;
    }

    public DownloadStatus getStatus() {
        return status;
    }


    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    @Override
    public String toString() {
        // Leaves out imageName, index and album_id, so two models differing only in those fields
        // print the same.
        return "ImageModel{" +
                "id=" + id +
                ", imageOriginalPath='" + imageOriginalPath + '\'' +
                ", imageUploadPath='" + imageUploadPath + '\'' +
                ", imageSign='" + imageSign + '\'' +
                ", status=" + status +
                ", progress=" + progress +
                ", updateProgress=" + updateProgress +
                '}';
    }

    public String getImageOriginalPath() {
        return imageOriginalPath;
    }

    public void setImageSign(String imageSign) {
        this.imageSign = imageSign;
    }

    public void setImageUploadPath(String imageUploadPath) {
        this.imageUploadPath = imageUploadPath;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setStatus(DownloadStatus status) {
        this.status = status;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public String getImageUploadPath() {
        return imageUploadPath;
    }
}
