/*
 * Details of one card or coupon: price, status and its display name, validity window, business
 * type, rule text, action and the cities it applies to. Every field is set and read as is through
 * plain accessors, with no parsing or checks, and values that look numeric or like dates are held
 * as strings.
 */
package com.torvara.android.model.card;

import com.torvara.android.model.more.City;
import java.util.ArrayList;
import unnamed.BaseModel;

public class CardDetail extends BaseModel {

    /**
     * Held as text, so a price like "9.90" must be parsed before any arithmetic; the class never
     * converts it.
     */
    private String price;
    /**
     * status is the raw value and status_name its shown label; nothing here keeps the two in step.
     */
    private String status;
    private String status_name;
    private String name;
    /**
     * The validity bounds are strings, so comparing them as text orders them correctly only when
     * both use the same fixed-width format.
     */
    private String valid_from;
    private String valid_to;
    private String only;
    /**
     * setCityInfos keeps the list object passed in, so later edits to it show through
     * getCityInfos.
     */
    private ArrayList<City> cityInfos;
    private String biz_type_name;
    private String desc;
    private String rule;
    private String biz_type;
    private String id;
    /**
     * Held apart from id; the setters never copy one into the other.
     */
    private String coupon_id;
    private String action;
    private String action_name;
    private String cityOther;


    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValid_from() {
        return valid_from;
    }

    public void setValid_from(String valid_from) {
        this.valid_from = valid_from;
    }

    public String getValid_to() {
        return valid_to;
    }

    public void setValid_to(String valid_to) {
        this.valid_to = valid_to;
    }

    public String getOnly() {
        return only;
    }

    public void setOnly(String only) {
        this.only = only;
    }

    public ArrayList<City> getCityInfos() {
        return cityInfos;
    }

    public void setCityInfos(ArrayList<City> cityInfos) {
        this.cityInfos = cityInfos;
    }

    public String getBiz_type_name() {
        return biz_type_name;
    }

    public void setBiz_type_name(String biz_type_name) {
        this.biz_type_name = biz_type_name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getBiz_type() {
        return biz_type;
    }

    public void setBiz_type(String biz_type) {
        this.biz_type = biz_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAction_name(String action_name) {
        this.action_name = action_name;
    }

    public void setCityOther(String cityOther) {
        this.cityOther = cityOther;
    }
}
