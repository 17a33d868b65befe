/*
 * Holds a discount amount and percentage as strings; both setters turn null or empty input into
 * "0".
 */
package com.torvara.android.model.more;

import android.text.TextUtils;

import unnamed.BaseModel;

public class PayDiscount extends BaseModel {

	public String amount;// 优惠金额
	public String discountPercent;// 优惠百分比

	public String getAmount() {
		return amount;
	}

	public String getDiscountPercent() {
		return discountPercent;
	}

	public void setAmount(String amount) {
		// TextUtils.isEmpty is true for null and "", so setAmount(null) stores "0", while " " is
		// kept.
		this.amount = TextUtils.isEmpty(amount)?"0":amount;
	}

	public void setDiscountPercent(String discountPercent) {
		this.discountPercent = TextUtils.isEmpty(discountPercent)?"0":discountPercent;
	}
}
