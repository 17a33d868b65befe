/*
 * Wraps a single name string in a BaseModel subclass, with a plain getter and setter.
 */
package com.torvara.android.model.honeymoon;

import unnamed.BaseModel;

public class ItemImageModel extends BaseModel {

    private String name;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
