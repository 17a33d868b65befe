package com.torvara.android.model.weddingCelebration;

import unnamed.BaseModel;

public class WeddingCelebrationBranchesModel extends BaseModel {

    private String name;
    private String address;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
