package com.torvara.android.model.honeymoon;

import android.graphics.drawable.Drawable;
import unnamed.BaseModel;

public class ItemContentModel extends BaseModel {

    private String name;
    private Drawable icon;
    private String content;
    private String imgUrls;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrls() {
        return imgUrls;
    }
}
