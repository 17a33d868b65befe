/*
 * Holds an order's payment data as plain fields: the order's number, name and city, two money
 * strings, a list of PayModel entries, and code and msg strings. Each setter stores its argument
 * as given, with no checks or conversions, so every value stays null until set.
 */
package com.torvara.android.model.profile.order;

import java.util.ArrayList;
import unnamed.BaseModel;

public class OrderPayModel extends BaseModel {

    private String orderNumber;
    private String orderName;
    private String orderCity;
    /**
     * Money is kept as a String, so any sum or comparison needs parsing by the caller. totalMoney
     * and total are set separately, and nothing here keeps them equal.
     */
    private String totalMoney;
    private ArrayList<PayModel> payModels;
    private String total;
    private String code;
    private String msg;


    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderCity() {
        return orderCity;
    }

    public void setOrderCity(String orderCity) {
        this.orderCity = orderCity;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public ArrayList<PayModel> getPayModels() {
        return payModels;
    }

    public void setPayModels(ArrayList<PayModel> payModels) {
        this.payModels = payModels;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
