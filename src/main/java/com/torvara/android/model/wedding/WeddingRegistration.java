/*
 * Holds a name, address, workTime and tel, all plain Strings. The setters take any text, empty or
 * null included, so phone numbers and hours are neither checked nor formatted here. Readers get
 * back exactly what was stored.
 */
package com.torvara.android.model.wedding;

import unnamed.BaseModel;

public class WeddingRegistration extends BaseModel {

    private String name;
    private String address;
    private String workTime;
    private String tel;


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

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
