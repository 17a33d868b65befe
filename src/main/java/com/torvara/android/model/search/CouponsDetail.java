/*
 * Holds a name with a boolean flag. The flag reads false until setFlag is called, and the name
 * stays null until set.
 */
package com.torvara.android.model.search;

import unnamed.BaseModel;

public class CouponsDetail extends BaseModel {

    private boolean flag;
    private String name;


    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
