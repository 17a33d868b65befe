/*
 * Holds a name and an address, both Strings stored unchanged and null until their setters run;
 * nothing here checks them.
 */
package com.torvara.android.model.wedding;

import unnamed.BaseModel;

public class WeddingBizBranch extends BaseModel {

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
