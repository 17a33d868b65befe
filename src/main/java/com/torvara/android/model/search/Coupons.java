/*
 * Groups up to three CouponsDetail entries, pay, gift and discounts, for a search result. Each
 * slot is independent and stays null unless set.
 */
package com.torvara.android.model.search;

public class Coupons {
	public CouponsDetail pay; //付费体验
	public CouponsDetail gift; //赠品优惠
	public CouponsDetail discounts; //折扣优惠
	public CouponsDetail getDiscounts() {
		return discounts;
	}
	public CouponsDetail getGift() {
		return gift;
	}
	public CouponsDetail getPay() {
		return pay;
	}
	public void setDiscounts(CouponsDetail discounts) {
		this.discounts = discounts;
	}
	public void setGift(CouponsDetail gift) {
		this.gift = gift;
	}
	public void setPay(CouponsDetail pay) {
		this.pay = pay;
	}
}
