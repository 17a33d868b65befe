/*
 * Collects the values sent when starting a payment: payer and account, amounts, coupon and balance
 * choices, trade number, order source, extra data and remark, and the chosen pay channel and
 * business. Most fields have a plain setter, but coupon_receive_id and is_discount have none.
 * Those two change only through setDiscountInfo, which turns a DiscountLayout choice into these
 * request values, or through a direct write to the public field.
 */
package com.torvara.android.model.profile.order;

import com.torvara.android.widget.pay.DiscountLayout;

import unnamed.BaseModel;
import unnamed.PayCallback;

/**
 * 基础支付信息
 */
public class BasePayModel extends BaseModel {
    /**
     * "param":{
     "trade_no" 支付流水号
     "creator_name" 支付账号(电话或email)
     "display_money" 抵现金额
     "coupon_receive_id" 优惠券流水号
     "order_from" 订单来源 1:纯移动;2:纯pc;3:pc-code;4:客户端code;5:客户端;6:password
     "extra":"[{"bizId":1,"total":"1234","shouldPay":"12","payType":1,"contract_amount":"1234"}]"(订单来源为6时必填) 支付方，b端，流水号，店铺库id，是否订金（0，是；1否）。
     "orderRemark":"备注"
     "orderAmount":""
     }
     */
    // 基本信息
    public String common_name; //支付方
    public String count; //张数
    public String orderAmount; //订单金额
    public String coupon_receive_id; //优惠券流水号
    public String display_money; //抵现金额
    /**
     * Starts as "0", so a payment with no discount chosen sends no-balance by default; every other
     * text field starts null.
     */
    public String is_discount = "0"; //是否使用余额抵现 0:不用；1:使用余额抵现
    public String trade_no; //支付流水号
    public String order_from; //订单来源 1:纯移动;2:纯pc;3:pc-code;4:客户端code;5:客户端;6:password
    public String extra; //extra 订单来源为6时必填
    public String orderRemark;

    // 属性信息
    public String creator_name; //支付账号(电话或email)
    public PayCallback.PayChannel payChannel; // 支付渠道
    public PayCallback.PayBusiness payBusiness; // 支付业务

    public String getCommon_name() {
        return common_name;
    }

    public String getCount() {
        return count;
    }

    public String getCoupon_receive_id() {
        return coupon_receive_id;
    }

    public String getCreator_name() {
        return creator_name;
    }

    public String getDisplay_money() {
        return display_money;
    }

    public String getExtra() {
        return extra;
    }

    public String getIs_discount() {
        return is_discount;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    /**
     * The accessor names use camel case while the field keeps its underscore, so getOrderFrom and
     * setOrderFrom read and write order_from.
     */
    public String getOrderFrom() {
        return order_from;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public PayCallback.PayBusiness getPayBusiness() {
        return payBusiness;
    }

    public PayCallback.PayChannel getPayChannel() {
        return payChannel;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setCommon_name(String common_name) {
        this.common_name = common_name;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCreator_name(String creator_name) {
        this.creator_name = creator_name;
    }

    /**
     * Maps the chosen discount onto the request: COUPON stores the receive id, BALANCE sets
     * is_discount to "1", BALANCE_COUPON does both, and null or any other type leaves everything
     * unchanged. Values are only ever set and never cleared, so calling it with BALANCE and then
     * with COUPON carrying id R leaves is_discount as "1" and coupon_receive_id as R.
     */
    public void setDiscountInfo(DiscountLayout.DiscountInfo discountInfo) {
        if (discountInfo != null) {
            // Enum constants are compared by identity with ==, so a null type matches none of the
            // branches instead of throwing.
            if (DiscountLayout.DiscountType.COUPON == discountInfo.getType()) {
                this.coupon_receive_id = discountInfo.getReceiveId();
            } else if (DiscountLayout.DiscountType.BALANCE == discountInfo.getType()) {
                this.is_discount = "1";
            } else if (DiscountLayout.DiscountType.BALANCE_COUPON == discountInfo.getType()) {
                this.is_discount = "1";
                this.coupon_receive_id = discountInfo.getReceiveId();
            }
        }
    }

    public void setDisplay_money(String display_money) {
        this.display_money = display_money;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderFrom(String order_from) {
        this.order_from = order_from;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public void setPayBusiness(PayCallback.PayBusiness payBusiness) {
        this.payBusiness = payBusiness;
    }

    public void setPayChannel(PayCallback.PayChannel payChannel) {
        this.payChannel = payChannel;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }
}
