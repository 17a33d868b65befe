/*
 * Stores one order or appointment record as sixteen text fields, each with a getter and setter
 * that only copy the reference in or out, plus a toString for logging. Every field starts as an
 * empty string, so a freshly built instance never returns null from a getter. The yes/no style
 * fields are text rather than booleans.
 */
package com.torvara.android.model.profile.order;

import unnamed.BaseModel;

/**
 * 预约类订单
 * 专业版订单
 * 媒体版套系订单
 */
public class AppointmentModel extends BaseModel {

    /**
     * Because of the empty-string defaults, an unset value and a value explicitly set to "" look
     * the same; a setter given null does store null, so the no-null guarantee lasts only while
     * setters receive non-null values.
     */
    public String appointmentDate = "";
    public String orderID = "";
    public String id = "";
    public String city = "";
    public String bizImg = "";
    public String bizName = "";
    public String bizID = "";
    public String categoryId = "";
    public String appointmentPrice = "";
    public String appointmentState = "";

    /**
     * 是否已支付
     */
    public String bIsHasOrder = "";

    /**
     * 订单详情-支付专用类型
     */
    public String entityType = "";

    /**
     * Like the other b-prefixed flags this is a String; test it with equals against the expected
     * text, since the empty default is neither true nor false.
     */
    public String bIsFirstPay = "";

    /**
     * Held separately from id and orderID; the class never copies one into another, so each must
     * be set on its own.
     */
    public String appointmentID = "";

    /**
     * 可以开始支付
     */
    public String bEnabledStartPay = "";

    public String bHasPayOrder = "";

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBizImg() {
        return bizImg;
    }

    public void setBizImg(String bizImg) {
        this.bizImg = bizImg;
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public String getBizID() {
        return bizID;
    }

    public void setBizID(String bizID) {
        this.bizID = bizID;
    }

    public String getAppointmentPrice() {
        return appointmentPrice;
    }

    public void setAppointmentPrice(String appointmentPrice) {
        this.appointmentPrice = appointmentPrice;
    }

    public String getAppointmentState() {
        return appointmentState;
    }

    public void setAppointmentState(String appointmentState) {
        this.appointmentState = appointmentState;
    }

    /**
     * The getter keeps the field's lowercase b after get, giving getbIsHasOrder rather than
     * getBIsHasOrder; code that looks it up by name must use this exact spelling.
     */
    public String getbIsHasOrder() {
        return bIsHasOrder;
    }

    public void setbIsHasOrder(String bIsHasOrder) {
        this.bIsHasOrder = bIsHasOrder;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getbIsFirstPay() {
        return bIsFirstPay;
    }

    public void setbIsFirstPay(String bIsFirstPay) {
        this.bIsFirstPay = bIsFirstPay;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getAppointmentID() {
        return appointmentID;
    }

    public void setAppointmentID(String appointmentID) {
        this.appointmentID = appointmentID;
    }

    public String getbEnabledStartPay() {
        return bEnabledStartPay;
    }

    public void setbEnabledStartPay(String bEnabledStartPay) {
        this.bEnabledStartPay = bEnabledStartPay;
    }

    public String getbHasPayOrder() {
        return bHasPayOrder;
    }

    public void setbHasPayOrder(String bHasPayOrder) {
        this.bHasPayOrder = bHasPayOrder;
    }

    @Override
    public String toString() {
        // Prints fifteen fields in declaration order, each wrapped in single quotes; categoryId is
        // not part of the output, and unset fields show as '' because of the empty defaults.
        return "AppointmentModel{" +
                "appointmentDate='" + appointmentDate + '\'' +
                ", orderID='" + orderID + '\'' +
                ", id='" + id + '\'' +
                ", city='" + city + '\'' +
                ", bizImg='" + bizImg + '\'' +
                ", bizName='" + bizName + '\'' +
                ", bizID='" + bizID + '\'' +
                ", appointmentPrice='" + appointmentPrice + '\'' +
                ", appointmentState='" + appointmentState + '\'' +
                ", bIsHasOrder='" + bIsHasOrder + '\'' +
                ", entityType='" + entityType + '\'' +
                ", bIsFirstPay='" + bIsFirstPay + '\'' +
                ", appointmentID='" + appointmentID + '\'' +
                ", bEnabledStartPay='" + bEnabledStartPay + '\'' +
                ", bHasPayOrder='" + bHasPayOrder + '\'' +
                '}';
    }
}
