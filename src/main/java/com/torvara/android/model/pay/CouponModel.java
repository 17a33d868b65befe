/*
 * Describes one coupon as strings for its value, name, city limit, end of use, status, id,
 * activity name and remark. activityName and remark have setters only. The nested DetailBean
 * declares no fields itself and only encloses AlbumsBean, a fuller coupon record. Both nested
 * classes are static, so either can be created without a CouponModel instance.
 */
package com.torvara.android.model.pay;

import unnamed.BaseModel;

// HANDEDITED
public class CouponModel extends BaseModel {

    /**
     * couponValue is a string, so any arithmetic on it needs parsing by the caller.
     */
    private String couponValue;
    private String couponName;
    private String cityLimit;
    /**
     * usableEnd is stored as text and never compared against the current time here, so nothing in
     * this class decides whether a coupon has expired.
     */
    private String usableEnd;
    /**
     * status is also text. No method here maps its values or checks them against usableEnd.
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

    /**
     * activityName and remark can be set but this class has no getter for either.
     */
    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Has no fields or methods beyond its nested class, so an instance carries only what BaseModel
     * gives it.
     */
    public static class DetailBean extends BaseModel {

        /**
         * Repeats couponName, cityLimit, usableEnd, couponValue and status from the outer class,
         * and adds amountLimit, serviceLimit, usableStart, timeMode and couponType. None of its
         * values are copied to or from a CouponModel.
         */
        public static class AlbumsBean extends BaseModel {
            /**
             * amountLimit and serviceLimit are free-text limits, and nothing here applies them to
             * an order.
             */
            private String amountLimit;
            private String couponName;
            private String serviceLimit;
            private String cityLimit;
            private String usableEnd;
            /**
             * usableStart and usableEnd form the usable window as two strings, but nothing checks
             * that the start comes before the end.
             */
            private String usableStart;
            /**
             * timeMode reads false until it is set, and no method in this class changes behaviour
             * based on it.
             */
            private boolean timeMode;
            private String couponValue;
            /**
             * couponType is a string, and this class attaches no meaning to any particular value.
             */
            private String couponType;
            private String status;

            public String getAmountLimit() {
                return amountLimit;
            }

            public void setAmountLimit(String amountLimit) {
                this.amountLimit = amountLimit;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public String getServiceLimit() {
                return serviceLimit;
            }

            public void setServiceLimit(String serviceLimit) {
                this.serviceLimit = serviceLimit;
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

            public String getUsableStart() {
                return usableStart;
            }

            public void setUsableStart(String usableStart) {
                this.usableStart = usableStart;
            }

            public boolean isTimeMode() {
                return timeMode;
            }

            public void setTimeMode(boolean timeMode) {
                this.timeMode = timeMode;
            }

            public String getCouponValue() {
                return couponValue;
            }

            public void setCouponValue(String couponValue) {
                this.couponValue = couponValue;
            }

            public String getCouponType() {
                return couponType;
            }

            public void setCouponType(String couponType) {
                this.couponType = couponType;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
