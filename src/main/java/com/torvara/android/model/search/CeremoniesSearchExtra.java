/*
 * Carries the extras of a ceremonies search result: plan and album counts and a minimum price, all
 * as strings, plus one Coupons group.
 */
package com.torvara.android.model.search;

public class CeremoniesSearchExtra {
	public String planNum; //方案数量
	public String albumNum; //客片数量
	public String minPrice;
	
	/**
	 * Starts null, so callers must check it before reading its pay, gift or discounts entries.
	 */
	public Coupons coupons;
	
	public Coupons getCoupons() {
		return coupons;
	}
	public void setCoupons(Coupons coupons) {
		this.coupons = coupons;
	}
	public String getAlbumNum() {
		return albumNum;
	}
	public String getMinPrice() {
		return minPrice;
	}
	public String getPlanNum() {
		return planNum;
	}
	public void setAlbumNum(String albumNum) {
		this.albumNum = albumNum;
	}
	public void setMinPrice(String minPrice) {
		this.minPrice = minPrice;
	}
	public void setPlanNum(String planNum) {
		this.planNum = planNum;
	}
}
