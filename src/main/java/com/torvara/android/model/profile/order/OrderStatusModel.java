/*
 * Records the answer to an order status query: message, code, status and trade status, amounts,
 * discount and cashback rules, trade number and new-customer rate. Every value is text, with plain
 * accessors and a toString for logging.
 */
package com.torvara.android.model.profile.order;

import unnamed.BaseModel;

/**
 * 查询订单状态model
 */
public class OrderStatusModel extends BaseModel {

    /**
     * amount and contract_amount are both strings, so any difference between what was paid and the
     * contract total must be computed after parsing.
     */
    public String amount; //实际支付
    public String msg;
    public String code;
    public String status; //订单类型状态
    public String contract_amount; //合同金额
    public String discount_rule; //抵扣规则
    public String cashback_rule; //返现规则
    public String trade_no; //流水号

    /**
     * Text here, while UsableDiscount keeps first_pay_rate as an int, so parse it before comparing
     * the two; expect null when unset, since no field in this class has a default.
     */
    public String first_pay_rate;
    public String trade_status; //交易状态

    public String getAmount() {
        return amount;
    }

    public String getCashback_rule() {
        return cashback_rule;
    }

    public String getCode() {
        return code;
    }

    public String getContract_amount() {
        return contract_amount;
    }

    public String getDiscount_rule() {
        return discount_rule;
    }

    /**
     * The camel-case accessor names map to the underscored field first_pay_rate.
     */
    public String getFirstPayRate() {
        return first_pay_rate;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public String getTrade_status() {
        return trade_status;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCashback_rule(String cashback_rule) {
        this.cashback_rule = cashback_rule;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContract_amount(String contract_amount) {
        this.contract_amount = contract_amount;
    }

    public void setDiscount_rule(String discount_rule) {
        this.discount_rule = discount_rule;
    }

    public void setFirstPayRate(String firstPayRate) {
        this.first_pay_rate = firstPayRate;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public void setTrade_status(String trade_status) {
        this.trade_status = trade_status;
    }

    @Override
    public String toString() {
        // Prints all ten fields, though not in declaration order: contract_amount comes after
        // trade_no, and first_pay_rate comes last.
        return "OrderStatusModel{" +
                "amount='" + amount + '\'' +
                ", msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", status='" + status + '\'' +
                ", discount_rule='" + discount_rule + '\'' +
                ", cashback_rule='" + cashback_rule + '\'' +
                ", trade_no='" + trade_no + '\'' +
                ", contract_amount='" + contract_amount + '\'' +
                ", trade_status='" + trade_status + '\'' +
                ", first_pay_rate='" + first_pay_rate + '\'' +
                '}';
    }
}
