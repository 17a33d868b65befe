/*
 * Pairs a String tag with an int resId, given through the setters or the two-argument constructor.
 */
package com.torvara.android.model.wedding;

import unnamed.BaseModel;

public class FilterStyleModel extends BaseModel {

    private String tag;
    private int resId;

    public FilterStyleModel() {
    }

    /**
     * Takes resId before tag; the no-argument form leaves tag null and resId 0.
     */
    public FilterStyleModel(int resId, String tag) {
        this.resId = resId;
        this.tag = tag;
    }


    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
