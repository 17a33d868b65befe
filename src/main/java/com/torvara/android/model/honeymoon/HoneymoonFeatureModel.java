package com.torvara.android.model.honeymoon;

import unnamed.BaseModel;

public class HoneymoonFeatureModel extends BaseModel {

    private String imgResId;
    private String name;
    private boolean status;
    private boolean load;


    public String getImgResId() {
        return imgResId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isLoad() {
        return load;
    }

    public void setLoad(boolean load) {
        this.load = load;
    }
}
