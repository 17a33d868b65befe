/*
 * A coupon entry: value, name, city limit, end of use, status, id, the activity it came from and a
 * remark, all strings read and written without checks.
 */
package com.torvara.android.model.card;

import unnamed.BaseModel;

public class CouponModel extends BaseModel {

    /**
     * couponValue is text, so sums or comparisons need parsing first; as strings, "10" sorts
     * before "9".
     */
    private String couponValue;
    private String couponName;
    private String cityLimit;
    private String usableEnd;
    /**
     * status is kept as the raw string; nothing here maps it to a label or checks its range.
     */
    private String status;
    private String couponId;
    private String activityName;
    private String remark;


    public String getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCityLimit() {
        return cityLimit;
    }

    public void setCityLimit(String cityLimit) {
        this.cityLimit = cityLimit;
    }

    public String getUsableEnd() {
        return usableEnd;
    }

    public void setUsableEnd(String usableEnd) {
        this.usableEnd = usableEnd;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
