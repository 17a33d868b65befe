/*
 * Describes the extras of a hotel search result: the wedding form and the guest and table limits
 * as strings, two booleans for VR and video viewing, and a list of Integer coupon icon values.
 * couponIcon is the only reference field that is non-null on a fresh object.
 */
package com.torvara.android.model.search;

import java.util.ArrayList;
import java.util.List;

public class HotelSearchExtra {
	public String type; //婚礼形式
	public String payMaxNum; //参与婚礼最大人数 
	public String payMinNum;//参与婚礼最小人数

	/**
	 * As a primitive, it reads false when never set, and so does haveVideo.
	 */
	public boolean haveVR; //VR看场
	public boolean haveVideo; //视频看场
	
	/**
	 * Starts as an empty list so callers can iterate without a null check. setCouponIcon can still
	 * replace it with null.
	 */
	public List<Integer> couponIcon = new ArrayList<Integer>(); //优惠券图标 
	public String deskMaxNum;// 最多可用桌酒席
	
	public List<Integer> getCouponIcon() {
		return couponIcon;
	}
	public String getDeskMaxNum() {
		return deskMaxNum;
	}

	public String getPayMaxNum() {
		return payMaxNum;
	}
	public String getPayMinNum() {
		return payMinNum;
	}
	
	public String getType() {
		return type;
	}
	public boolean isHaveVR() {
		return haveVR;
	}
	public boolean isHaveVideo() {
		return haveVideo;
	}
	public void setCouponIcon(List<Integer> couponIcon) {
		this.couponIcon = couponIcon;
	}
	public void setDeskMaxNum(String deskMaxNum) {
		this.deskMaxNum = deskMaxNum;
	}
	public void setHaveVR(boolean haveVR) {
		this.haveVR = haveVR;
	}
	public void setHaveVideo(boolean haveVideo) {
		this.haveVideo = haveVideo;
	}
	public void setPayMaxNum(String payMaxNum) {
		this.payMaxNum = payMaxNum;
	}
	public void setPayMinNum(String payMinNum) {
		this.payMinNum = payMinNum;
	}

	public void setType(String type) {
		this.type = type;
	}
	
}
