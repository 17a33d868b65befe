package com.torvara.android.model.wedding;

import unnamed.BaseModel;

public class FilterStyleModel extends BaseModel {

    private String tag;
    private String resId;


    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }
}
