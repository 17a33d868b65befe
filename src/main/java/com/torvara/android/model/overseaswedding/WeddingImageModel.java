/*
 * Pairs an image's name with its path as two strings. The image lists in WeddingContentModel and
 * OverseasWeddingModel hold these pairs.
 */
package com.torvara.android.model.overseaswedding;

import unnamed.BaseModel;

public class WeddingImageModel extends BaseModel {

    private String name;
    private String path;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
