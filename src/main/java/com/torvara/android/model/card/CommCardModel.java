/*
 * Serializable bundle of card data: an order type, a service type, a business id and call string,
 * coupon and gift lists, a coupon title, and two parallel sets of label, category and event id
 * strings. Every field is public and mirrored by a plain getter and setter with no validation, so
 * callers may read or write either way. All fields start null. The lists are stored by reference,
 * so edits made through a returned list change this object's state.
 */
package com.torvara.android.model.card;

import com.torvara.android.model.wedding.WeddingActivitys;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.OrderTypes;

/**
 * Java serialization of this object also writes the order type and every element of both lists, so
 * those types must be serializable or writing fails with NotSerializableException.
 */
public class CommCardModel implements Serializable {
	public OrderTypes.OrderType orderType;
	public String serviceType;
	public String bizId;
	public String bizCall;
	public ArrayList<CouponModel> coupons;// 拥有的优惠券
	public ArrayList<WeddingActivitys> gifts;// 拥有的嘉宾礼
	public String couponText;// 优惠券的title
	/**
	 * First of two parallel label, category and event id triples; the triple ending in Quan below
	 * is read and set independently of this one.
	 */
	public String lableHui;
	public String categoryHui;
	public String eventIdHui;
	public String lableQuan;
	public String categoryQuan;
	public String eventIdQuan;

	public String getBizCall() {
		return bizCall;
	}

	public String getBizId() {
		return bizId;
	}

	public String getCategoryHui() {
		return categoryHui;
	}

	public String getCategoryQuan() {
		return categoryQuan;
	}

	public String getCouponText() {
		return couponText;
	}

	public ArrayList<CouponModel> getCoupons() {
		return coupons;
	}

	public String getEventIdHui() {
		return eventIdHui;
	}

	public String getEventIdQuan() {
		return eventIdQuan;
	}

	public ArrayList<WeddingActivitys> getGifts() {
		return gifts;
	}

	public String getLableHui() {
		return lableHui;
	}

	public String getLableQuan() {
		return lableQuan;
	}

	public OrderTypes.OrderType getOrderType() {
		return orderType;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setBizCall(String bizCall) {
		this.bizCall = bizCall;
	}

	public void setBizId(String bizId) {
		this.bizId = bizId;
	}

	public void setCategoryHui(String categoryHui) {
		this.categoryHui = categoryHui;
	}

	public void setCategoryQuan(String categoryQuan) {
		this.categoryQuan = categoryQuan;
	}

	public void setCouponText(String couponText) {
		this.couponText = couponText;
	}

	public void setCoupons(ArrayList<CouponModel> coupons) {
		this.coupons = coupons;
	}

	public void setEventIdHui(String eventIdHui) {
		this.eventIdHui = eventIdHui;
	}

	public void setEventIdQuan(String eventIdQuan) {
		this.eventIdQuan = eventIdQuan;
	}

	public void setGifts(ArrayList<WeddingActivitys> gifts) {
		this.gifts = gifts;
	}

	public void setLableHui(String lableHui) {
		this.lableHui = lableHui;
	}

	public void setLableQuan(String lableQuan) {
		this.lableQuan = lableQuan;
	}

	public void setOrderType(OrderTypes.OrderType orderType) {
		this.orderType = orderType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
}
