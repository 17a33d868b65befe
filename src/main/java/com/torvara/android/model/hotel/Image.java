/*
 * Wraps a single path string with a getter and setter, extending BaseModel.
 */
package com.torvara.android.model.hotel;

import unnamed.BaseModel;

public class Image extends BaseModel {

    private String path;


    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
