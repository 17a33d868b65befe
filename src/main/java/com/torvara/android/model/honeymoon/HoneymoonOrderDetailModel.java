/*
 * One honeymoon order's details: amount paid, order number, creation time, departure city, status,
 * two discounts, business name, a code and the ordered items. All fields are plain values read and
 * written without checks.
 */
package com.torvara.android.model.honeymoon;

import java.util.List;
import unnamed.BaseModel;

public class HoneymoonOrderDetailModel extends BaseModel {

    /**
     * paidAmount and both discounts are strings, so a total needs each parsed first; "100" + "20"
     * as strings gives "10020", not 120.
     */
    private String paidAmount;
    private String orderNo;
    /**
     * createTime is a string, left unparsed.
     */
    private String createTime;
    private String departCity;
    /**
     * status is held raw; no mapping to a label happens here.
     */
    private String status;
    private String balanceDiscount;
    private String couponDiscount;
    /**
     * Items use the item type nested in HoneymoonOrderListModel; setList keeps the list passed in,
     * not a copy.
     */
    private List<HoneymoonOrderListModel.HoneymoonOrderItemModel> list;
    private String bizName;
    private String code;


    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDepartCity() {
        return departCity;
    }

    public void setDepartCity(String departCity) {
        this.departCity = departCity;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBalanceDiscount() {
        return balanceDiscount;
    }

    public void setBalanceDiscount(String balanceDiscount) {
        this.balanceDiscount = balanceDiscount;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public List<HoneymoonOrderListModel.HoneymoonOrderItemModel> getList() {
        return list;
    }

    public void setList(List<HoneymoonOrderListModel.HoneymoonOrderItemModel> list) {
        this.list = list;
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
