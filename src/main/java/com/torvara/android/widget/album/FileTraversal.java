/*
 * Describes one image folder, its display name plus the paths of its images, and writes both to a
 * Parcel so activities can pass it as an intent extra.
 */
package com.torvara.android.widget.album;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.FileTraversalCreator;

public class FileTraversal implements Parcelable {
    public String dirName;

    public List<String> images = new ArrayList<String>();

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dirName);
        dest.writeList(images);
    }

    public static final Parcelable.Creator<FileTraversal> CREATOR = new FileTraversalCreator();
}
