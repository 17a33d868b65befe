/*
 * Holds a title and a text string for one business activity entry, each stored and returned
 * unchanged through its accessors.
 */
package com.torvara.android.model.hotel;

import unnamed.BaseModel;

public class BizActivityModel extends BaseModel {

    private String title;
    private String text;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
