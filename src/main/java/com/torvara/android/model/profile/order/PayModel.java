/*
 * Describes one payment record as ten public strings: bizName and bizImg, payMoney, payOrder,
 * payDate, payState, payDetail, useBack, service_type and cash_flag. Each getter returns its field
 * and each setter stores the value as given. Flags such as useBack and cash_flag therefore stay
 * text, and callers decide how to read them. toString lists all ten fields in declaration order,
 * with null fields printed as null.
 */
package com.torvara.android.model.profile.order;

import unnamed.BaseModel;

public class PayModel extends BaseModel {
	public String bizImg;
	/**
	 * Kept as a String, so an amount like 12.50 is stored exactly as received, and any arithmetic
	 * needs a parse first.
	 */
	public String payMoney;
	public String payOrder;
	public String payDate;
	public String payState;
	public String payDetail;
	public String bizName;
	public String useBack; // 是否可用返现
	public String service_type; // 商家的服务类型
	/**
	 * Like useBack, this flag is never turned into a boolean anywhere in this class.
	 */
	public String cash_flag; // 是否可用现金抵用券

	public String getBizImg() {
		return bizImg;
	}

	public String getBizName() {
		return bizName;
	}

	public String getPayDate() {
		return payDate;
	}

	public String getPayDetail() {
		return payDetail;
	}

	public String getPayMoney() {
		return payMoney;
	}

	public String getPayOrder() {
		return payOrder;
	}

	public String getPayState() {
		return payState;
	}

	public String getUseBack() {
		return useBack;
	}

	public String getService_type() {
		return service_type;
	}

	public String getCash_flag() {
		return cash_flag;
	}

	public void setBizImg(String bizImg) {
		this.bizImg = bizImg;
	}

	public void setBizName(String bizName) {
		this.bizName = bizName;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public void setPayDetail(String payDetail) {
		this.payDetail = payDetail;
	}

	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}

	public void setPayOrder(String payOrder) {
		this.payOrder = payOrder;
	}

	public void setPayState(String payState) {
		this.payState = payState;
	}

	public void setUseBack(String useBack) {
		this.useBack = useBack;
	}

	public void setService_type(String service_type) {
		this.service_type = service_type;
	}

	public void setCash_flag(String cash_flag) {
		this.cash_flag = cash_flag;
	}

	@Override
	public String toString() {
		return "PayModel{bizImg='" + bizImg + "', payMoney='" + payMoney
				+ "', payOrder='" + payOrder + "', payDate='" + payDate
				+ "', payState='" + payState + "', payDetail='" + payDetail
				+ "', bizName='" + bizName + "', useBack='" + useBack
				+ "', service_type='" + service_type + "', cash_flag='"
				+ cash_flag + "'}";
	}
}
