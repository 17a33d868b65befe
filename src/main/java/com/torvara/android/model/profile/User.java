/*
 * Holds one user's profile. id, name, sex, address, city, avatar and verified can be read and
 * written. realId, realname, is_new, zipcode and sync_login_url have setters only, so nothing in
 * this class returns them. No field is checked or derived from another, and unset strings read
 * null.
 */
package com.torvara.android.model.profile;

import unnamed.BaseModel;

public class User extends BaseModel {

    /**
     * id and realId are kept apart, and setting one does not change the other.
     */
    private String id;
    private String realId;
    private String name;
    private String realname;
    private String sex;
    /**
     * is_new is an int that reads 0 until it is set.
     */
    private int is_new;
    private String address;
    private String city;
    private String zipcode;
    private String avatar;
    private String sync_login_url;
    /**
     * verified is a string rather than a boolean, so callers compare its text and must handle
     * null.
     */
    private String verified;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRealId(String realId) {
        this.realId = realId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setSync_login_url(String sync_login_url) {
        this.sync_login_url = sync_login_url;
    }

    public String getVerified() {
        return verified;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }
}
