/*
 * Wraps a list of HotelCouponBean entries. The list starts empty, and setCouponBeans stores the
 * caller's list itself rather than a copy.
 */
package com.torvara.android.model.hotel;

import java.util.ArrayList;

import unnamed.BaseModel;

/**
 * 酒店详情中优惠与代金券
 */
public class HotelCouponModel extends BaseModel{

	public ArrayList<HotelCouponBean> couponBeans = new ArrayList<HotelCouponBean>();

	public ArrayList<HotelCouponBean> getCouponBeans() {
		return couponBeans;
	}

	public void setCouponBeans(ArrayList<HotelCouponBean> couponBeans) {
		this.couponBeans = couponBeans;
	}
	
}
