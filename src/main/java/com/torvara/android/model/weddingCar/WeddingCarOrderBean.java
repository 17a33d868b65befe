/*
 * Holds a wedding-car order as text fields, plus a list of the cars in it and a code and msg pair.
 * Most fields start as empty strings, while code, msg and orderCarlist start as null. setBean
 * merges another order into this one field by field and copies only values present in the source.
 * Repeated merges therefore build up an order from partial objects without wiping fields the
 * source left blank. The nested CarInfo type describes one car in orderCarlist and is a plain
 * holder with getters and setters.
 */
package com.torvara.android.model.weddingCar;

import android.text.TextUtils;

import java.util.List;

import unnamed.BaseModel;

public class WeddingCarOrderBean extends BaseModel {
    /**
     * With empty-string defaults, a field that was never filled and a field that was set to ""
     * look the same to TextUtils.isEmpty, which is the test setBean uses.
     */
    public String orderId = "";
    public String orderDate = "";
    public String orderStatus = "";
    public String orderPrice = "";
    public String orderNumber = "";
    public String orderPath = "";
    public String orderPhone = "";
    public String orderOuter = "";
    public String orderDistance = "";
    public String orderTime = "";
    public String orderOuterPrice = "";
    public String orderOuterOutOfPrice = "";
    public String orderOuterHourPrice = "";
    public String balanceDiscount = "";// 余额抵现
    public String couponDiscount = "";// 优惠抵现
    /**
     * This is kept as a string, so callers compare it with "1" rather than with a number. setBean
     * copies it whenever it is non-empty, which includes "0", so a source order can turn the flag
     * off.
     */
    public String orderIsMeal = "";// 是否是套餐 0否 1是
    public String orderMealId = "";// 套餐id
    public String orderMealName = "";// 套餐名
    public String orderDiscount = "";// 优惠价
    public String orderName = "";// 订单联系人姓名
    public String orderMobile = "";// 订单联系人手机号
    /**
     * code and msg default to null, unlike the order fields, so their getters may return null
     * until they are set or merged in.
     */
    public String code;
    public String msg;
    /**
     * null until set or merged, and never created by this class.
     */
    public List<CarInfo> orderCarlist;

    public String getBalanceDiscount() {
        return balanceDiscount;
    }

    public String getCode() {
        return code;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public String getMsg() {
        return msg;
    }

    public List<CarInfo> getOrderCarlist() {
        return orderCarlist;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderDiscount() {
        return orderDiscount;
    }

    public String getOrderDistance() {
        return orderDistance;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderIsMeal() {
        return orderIsMeal;
    }

    public String getOrderMealId() {
        return orderMealId;
    }

    public String getOrderMealName() {
        return orderMealName;
    }

    public String getOrderMobile() {
        return orderMobile;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderOuter() {
        return orderOuter;
    }

    public String getOrderOuterHourPrice() {
        return orderOuterHourPrice;
    }

    public String getOrderOuterOutOfPrice() {
        return orderOuterOutOfPrice;
    }

    public String getOrderOuterPrice() {
        return orderOuterPrice;
    }

    public String getOrderPath() {
        return orderPath;
    }

    public String getOrderPhone() {
        return orderPhone;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setBalanceDiscount(String balanceDiscount) {
        this.balanceDiscount = balanceDiscount;
    }

    /**
     * bean must be non-null, because its getters are called at once; a null argument throws
     * NullPointerException. Each string field is overwritten only when the source value is neither
     * null nor empty, so a merge never clears data already held here. Example: with
     * this.orderPrice = "800", a bean with orderPrice "" keeps "800", while a bean with "950"
     * replaces it. The checks are independent, so their order does not change the result.
     */
    public void setBean(WeddingCarOrderBean bean) {
        // Whitespace-only text such as " " counts as present, because isEmpty tests only for null
        // and zero length, so such a value does overwrite.
        if (!TextUtils.isEmpty(bean.getOrderMobile())) {
            this.orderMobile = bean.getOrderMobile();
        }

        if (!TextUtils.isEmpty(bean.getOrderName())) {
            this.orderName = bean.getOrderName();
        }

        if (!TextUtils.isEmpty(bean.getOrderPhone())) {
            this.orderPhone = bean.getOrderPhone();
        }

        // A non-empty order id in the source replaces this one. Merging a bean from another order
        // therefore switches this object's identity while keeping any fields that bean left blank.
        if (!TextUtils.isEmpty(bean.getOrderId())) {
            this.orderId = bean.getOrderId();
        }

        if (!TextUtils.isEmpty(bean.getOrderDate())) {
            this.orderDate = bean.getOrderDate();
        }

        if (!TextUtils.isEmpty(bean.getOrderStatus())) {
            this.orderStatus = bean.getOrderStatus();
        }

        if (!TextUtils.isEmpty(bean.getOrderPrice())) {
            this.orderPrice = bean.getOrderPrice();
        }
        if (!TextUtils.isEmpty(bean.getOrderNumber())) {
            this.orderNumber = bean.getOrderNumber();
        }
        if (!TextUtils.isEmpty(bean.getOrderPath())) {
            this.orderPath = bean.getOrderPath();
        }
        if (!TextUtils.isEmpty(bean.getOrderPhone())) {
            this.orderPhone = bean.getOrderPhone();
        }
        if (!TextUtils.isEmpty(bean.getOrderOuter())) {
            this.orderOuter = bean.getOrderOuter();
        }
        if (!TextUtils.isEmpty(bean.getOrderDistance())) {
            this.orderDistance = bean.getOrderDistance();
        }
        if (!TextUtils.isEmpty(bean.getOrderTime())) {
            this.orderTime = bean.getOrderTime();
        }
        if (!TextUtils.isEmpty(bean.getOrderOuterPrice())) {
            this.orderOuterPrice = bean.getOrderOuterPrice();
        }
        if (!TextUtils.isEmpty(bean.getOrderOuterOutOfPrice())) {
            this.orderOuterOutOfPrice = bean.getOrderOuterOutOfPrice();
        }
        if (!TextUtils.isEmpty(bean.getOrderOuterHourPrice())) {
            this.orderOuterHourPrice = bean.getOrderOuterHourPrice();
        }
        if (!TextUtils.isEmpty(bean.getBalanceDiscount())) {
            this.balanceDiscount = bean.getBalanceDiscount();
        }
        if (!TextUtils.isEmpty(bean.getCouponDiscount())) {
            this.couponDiscount = bean.getCouponDiscount();
        }
        if (!TextUtils.isEmpty(bean.getOrderIsMeal())) {
            this.orderIsMeal = bean.getOrderIsMeal();
        }
        if (!TextUtils.isEmpty(bean.getOrderMealId())) {
            this.orderMealId = bean.getOrderMealId();
        }
        if (!TextUtils.isEmpty(bean.getOrderMealName())) {
            this.orderMealName = bean.getOrderMealName();
        }
        if (!TextUtils.isEmpty(bean.getOrderDiscount())) {
            this.orderDiscount = bean.getOrderDiscount();
        }
        // code and msg follow the same rule. An empty msg in the source leaves the previous
        // message in place rather than clearing it.
        if (!TextUtils.isEmpty(bean.getMsg())) {
            this.msg = bean.getMsg();
        }
        if (!TextUtils.isEmpty(bean.getCode())) {
            this.code = bean.getCode();
        }
        // The car list is taken only when the source list has at least one element; an empty or
        // null list keeps the current one. The list reference is assigned, not copied, so later
        // changes to its contents through either order show in both.
        if (bean.getOrderCarlist() != null && bean.getOrderCarlist().size() > 0) {
            this.orderCarlist = bean.getOrderCarlist();
        }
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrderCarlist(List<CarInfo> orderCarlist) {
        // Unlike setBean, this and the other plain setters assign the value as given, so null or
        // an empty list replaces the current value.
        this.orderCarlist = orderCarlist;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderDiscount(String orderDiscount) {
        this.orderDiscount = orderDiscount;
    }

    public void setOrderDistance(String orderDistance) {
        this.orderDistance = orderDistance;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderIsMeal(String orderIsMeal) {
        this.orderIsMeal = orderIsMeal;
    }

    public void setOrderMealId(String orderMealId) {
        this.orderMealId = orderMealId;
    }

    public void setOrderMealName(String orderMealName) {
        this.orderMealName = orderMealName;
    }

    public void setOrderMobile(String orderMobile) {
        this.orderMobile = orderMobile;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderOuter(String orderOuter) {
        this.orderOuter = orderOuter;
    }

    public void setOrderOuterHourPrice(String orderOuterHourPrice) {
        this.orderOuterHourPrice = orderOuterHourPrice;
    }

    public void setOrderOuterOutOfPrice(String orderOuterOutOfPrice) {
        this.orderOuterOutOfPrice = orderOuterOutOfPrice;
    }

    public void setOrderOuterPrice(String orderOuterPrice) {
        this.orderOuterPrice = orderOuterPrice;
    }

    public void setOrderPath(String orderPath) {
        this.orderPath = orderPath;
    }

    public void setOrderPhone(String orderPhone) {
        this.orderPhone = orderPhone;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public static class CarInfo extends BaseModel {

        /**
         * One car within an order. All of its fields are strings that start as null and are stored
         * by the setters exactly as given, with no "0" default for prices.
         */
        public String carId;
        public String carNumber;
        public String carName;
        public String carSeries;
        public String carModel;
        public String carColor;
        public String carImgUrl;
        public String carPrice;
        public String carServiceTime;

        public CarInfo() {
            // Calls BaseModel's no-argument constructor, which is the same call an implicit
            // default constructor would make.
            super();
        }

        public String getCarColor() {
            return carColor;
        }

        public String getCarId() {
            return carId;
        }

        public String getCarImgUrl() {
            return carImgUrl;
        }

        public String getCarModel() {
            return carModel;
        }

        public String getCarName() {
            return carName;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public String getCarPrice() {
            return carPrice;
        }

        public String getCarSeries() {
            return carSeries;
        }

        public String getCarServiceTime() {
            return carServiceTime;
        }

        public void setCarColor(String carColor) {
            this.carColor = carColor;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public void setCarImgUrl(String carImgUrl) {
            this.carImgUrl = carImgUrl;
        }

        public void setCarModel(String carModel) {
            this.carModel = carModel;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public void setCarPrice(String carPrice) {
            this.carPrice = carPrice;
        }

        public void setCarSeries(String carSeries) {
            this.carSeries = carSeries;
        }

        public void setCarServiceTime(String carServiceTime) {
            this.carServiceTime = carServiceTime;
        }

    }
}
