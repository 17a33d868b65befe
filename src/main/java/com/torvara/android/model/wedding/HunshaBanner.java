/*
 * Holds two Strings, img and url, each stored unchanged and null until set; nothing here checks
 * their form.
 */
package com.torvara.android.model.wedding;

import unnamed.BaseModel;

public class HunshaBanner extends BaseModel {

    private String img;
    private String url;


    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
