// Stand-in for UMeng Social SDK 4.x (com.umeng.socialize.media.UMImage), which no package registry
// serves: an image attached to a share, from a path/URL or a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public final String path;
    public final Bitmap bitmap;

    public UMImage(Context context, String path) {
        this.path = path;
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.path = null;
        this.bitmap = bitmap;
    }
}
