package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvara.android.widget.album.FileTraversal;

/**
 * Parcel creator that rebuilds a FileTraversal: the directory name string first, then the image
 * list through FileTraversal's class loader. Reads must follow the order in which the fields were
 * written.
 */
public final class FileTraversalCreator implements Parcelable.Creator<FileTraversal> {

    public FileTraversalCreator() {
    }

    @Override
    public FileTraversal createFromParcel(Parcel source) {
        FileTraversal fileTraversal = new FileTraversal();
        fileTraversal.dirName = source.readString();
        fileTraversal.images = source.readArrayList(FileTraversal.class.getClassLoader());
        return fileTraversal;
    }

    @Override
    public FileTraversal[] newArray(int size) {
        return new FileTraversal[size];
    }
}
