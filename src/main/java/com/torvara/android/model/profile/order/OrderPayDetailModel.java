/*
 * Holds the details of one payment as fifteen text fields: merchant id and name, payment number,
 * payer, date, due and paid amounts, cashback and its text, trade status, total price, creator,
 * and the balance and coupon parts of the discount. The accessors only copy values in and out, and
 * toString gives a one-line dump for logging.
 */
package com.torvara.android.model.profile.order;

import unnamed.BaseModel;

public class OrderPayDetailModel extends BaseModel {

    /**
     * The fields keep the underscore style, but the accessors for biz_id and creator_name use
     * camel case: getBizId, setBizId, getCreatorName and setCreatorName.
     */
    public String biz_id;
    public String payOrder;
    public String payUserName;
    public String payDate;
    /**
     * shouldPay, payMoney, cashBack and totalPrice are amounts kept as text; parse them before
     * comparing or subtracting.
     */
    public String shouldPay;
    public String payMoney;
    public String cashBack;
    public String tradeStatus;
    public String totalPrice;
    public String bizName;
    public String creator_name;
    public String cashBackTxt;
    /**
     * Only these three fields default to an empty string; the other twelve start null, so callers
     * must handle both "" and null when a value was never set.
     */
    public String balanceDiscount = "";//余额
    public String couponDiscount = "";//代金券
    public String couponType = "";//non_stack_coupon

    public String getBalanceDiscount() {
        return balanceDiscount;
    }

    public String getBizId() {
        return biz_id;
    }

    public String getBizName() {
        return bizName;
    }

    public String getCashBack() {
        return cashBack;
    }

    public String getCashBackTxt() {
        return cashBackTxt;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCreatorName() {
        return creator_name;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getPayOrder() {
        return payOrder;
    }

    public String getPayUserName() {
        return payUserName;
    }

    public String getShouldPay() {
        return shouldPay;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setBalanceDiscount(String balanceDiscount) {
        this.balanceDiscount = balanceDiscount;
    }

    public void setBizId(String bizId) {
        this.biz_id = bizId;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public void setCashBack(String cashBack) {
        this.cashBack = cashBack;
    }

    public void setCashBackTxt(String cashBackTxt) {
        this.cashBackTxt = cashBackTxt;
    }

    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setCreatorName(String creatorName) {
        this.creator_name = creatorName;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayOrder(String payOrder) {
        this.payOrder = payOrder;
    }

    public void setPayUserName(String payUserName) {
        this.payUserName = payUserName;
    }

    public void setShouldPay(String shouldPay) {
        this.shouldPay = shouldPay;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    @Override
    public String toString() {
        // Prints the twelve fields from biz_id to cashBackTxt in declaration order;
        // balanceDiscount, couponDiscount and couponType are not included, so a logged line shows
        // nothing of the discount split.
        return "OrderPayDetailModel{" +
                "biz_id='" + biz_id + '\'' +
                ", payOrder='" + payOrder + '\'' +
                ", payUserName='" + payUserName + '\'' +
                ", payDate='" + payDate + '\'' +
                ", shouldPay='" + shouldPay + '\'' +
                ", payMoney='" + payMoney + '\'' +
                ", cashBack='" + cashBack + '\'' +
                ", tradeStatus='" + tradeStatus + '\'' +
                ", totalPrice='" + totalPrice + '\'' +
                ", bizName='" + bizName + '\'' +
                ", creator_name='" + creator_name + '\'' +
                ", cashBackTxt='" + cashBackTxt + '\'' +
                '}';
    }
}
