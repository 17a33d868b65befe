package com.torvara.android.model.story;

import android.text.TextUtils;

import unnamed.BaseModel;

/**
 * One photo of a wedding story. A photo picked on the phone has a local file path in url and no
 * photoId until it is uploaded; a photo loaded from the server has only photoId (its image path).
 */
// HANDEDITED
public class StoryPhoto extends BaseModel {
    private String url;
    private String photoId;
    private String description;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * The url an image loader shows: the local file while there is one, else the server path.
     */
    public String getDisplayUrl() {
        if (!TextUtils.isEmpty(url)) {
            return url.startsWith("/") ? "file://" + url : url;
        }
        return photoId;
    }

    /**
     * Width over height, or 0 while either side is unknown.
     */
    public float getRatio() {
        if (width <= 0 || height <= 0) {
            return 0;
        }
        return (float) width / height;
    }
}
