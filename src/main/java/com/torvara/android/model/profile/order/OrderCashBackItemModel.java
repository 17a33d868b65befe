/*
 * Holds one cash-back ledger line as seven strings: trade_no, serviceType, appointmentID,
 * direction, amount, remark and time. Each has a plain getter and setter with no checks.
 */
package com.torvara.android.model.profile.order;

import unnamed.BaseModel;

public class OrderCashBackItemModel extends BaseModel {

    private String trade_no;
    private String serviceType;
    private String appointmentID;
    /**
     * direction and amount are kept as separate text. Nothing here applies a sign to amount from
     * direction, so a caller summing lines must parse and combine the two itself.
     */
    private String direction;
    private String amount;
    private String remark;
    /**
     * time is text and is never parsed, so lines are ordered only as the caller orders them.
     */
    private String time;


    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getAppointmentID() {
        return appointmentID;
    }

    public void setAppointmentID(String appointmentID) {
        this.appointmentID = appointmentID;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
