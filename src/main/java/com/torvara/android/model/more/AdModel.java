/*
 * Holds a target and a title string for one ad, each set and read through a plain accessor.
 */
package com.torvara.android.model.more;

import unnamed.BaseModel;

public class AdModel extends BaseModel {

    private String target;
    private String title;


    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
