/*
 * Mutable holder for a coupon card: a code and message string, image and name strings, and a type
 * from CouponsBoxFragment.CouponType, each exposed as a public field and through plain getters and
 * setters.
 */
package com.torvara.android.model.card;

import unnamed.CouponsBoxFragment;

public class CouponsCardModel {
   public String code;
   public String msg;
   public String couponsImg;
   public String couponsName;
   public CouponsBoxFragment.CouponType couponsType;

	public String getCode() {
		return code;
	}
	public String getCouponsImg() {
		return couponsImg;
	}
	public String getCouponsName() {
		return couponsName;
	}
	public CouponsBoxFragment.CouponType getCouponsType() {
		return couponsType;
	}
	public String getMsg() {
		return msg;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setCouponsImg(String couponsImg) {
		this.couponsImg = couponsImg;
	}
	public void setCouponsName(String couponsName) {
		this.couponsName = couponsName;
	}
	public void setCouponsType(CouponsBoxFragment.CouponType couponsType) {
		this.couponsType = couponsType;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	/**
	 * Quotes each string field so that empty and null stay distinguishable, e.g. code='' versus
	 * code='null'; couponsType is printed without quotes.
	 */
	@Override
	public String toString() {
		return "CouponsCardModel{" +
				"code='" + code + '\'' +
				", msg='" + msg + '\'' +
				", couponsImg='" + couponsImg + '\'' +
				", couponsName='" + couponsName + '\'' +
				", couponsType=" + couponsType +
				'}';
	}
}
