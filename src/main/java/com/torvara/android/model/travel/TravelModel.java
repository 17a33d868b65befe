/*
 * Describes one travel product with display strings for image, name, prices and sales, the
 * identifiers tid and mBizId, and string flags for tickets, hotels and recommendation. getFlagType
 * folds the ticket and hotel flags into one code for callers to branch on.
 */
package com.torvara.android.model.travel;

import android.text.TextUtils;

import unnamed.BaseModel;

public class TravelModel extends BaseModel{
   public static final long serialVersionUID = 1L;
   public String image;
   public String name;
   public String bizName;
   public String sole;//月销售量
   public String price;
   public String marketPrice ;//市场价格
   public String salesNum;//销售量
   public String dest;
   
   public String ticketFlag;//订票
   public String hotelFlag;//订酒店
   public String recommendFlag;//编辑推荐标志
   public String tid;
   public String mBizId;
   
	public String getImage() {
		return image;
	}
	public String getName() {
		return name;
	}
	public String getSole() {
		return sole;
	}
	public String getPrice() {
		return price;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	public void setSole(String sole) {
		this.sole = sole;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	
	public String getmBizId() {
		return mBizId;
	}
	public void setmBizId(String mBizId) {
		this.mBizId = mBizId;
	}
	public String getTicketFlag() {
		return ticketFlag;
	}
	public String getHotelFlag() {
		return hotelFlag;
	}
	public void setTicketFlag(String ticketFlag) {
		this.ticketFlag = ticketFlag;
	}
	
	public void setMarketPrice(String marketPrice) {
		this.marketPrice = marketPrice;
	}
	public void setSalesNum(String salesNum) {
		this.salesNum = salesNum;
	}
	public String getBizName() {
		return bizName;
	}
	public void setBizName(String bizName) {
		this.bizName = bizName;
	}
	public void setDest(String dest) {
		this.dest = dest;
	}
	public String getDest() {
		return dest;
	}
	public void setHotelFlag(String hotelFlag) {
		this.hotelFlag = hotelFlag;
	}
	public String getRecommendFlag() {
		return recommendFlag;
	}
	public void setRecommendFlag(String recommendFlag) {
		this.recommendFlag = recommendFlag;
	}
	public String getMarketPrice() {
		return marketPrice;
	}
	public String getSalesNum() {
		return salesNum;
	}
	public String getTid() {
		return tid;
	}
	public void setTid(String tid) {
		this.tid = tid;
	}
	
	/**
	 * For 0 and 1 values, maps the two flags to one code: 3 for both, 1 for ticket only, 2 for
	 * hotel only, 0 for neither. Each flag may be null, empty, "true", "false" or an integer
	 * string, and null or empty counts as 0.
	 */
	public int getFlagType() {
		int ticket = 0;
		int hotel = 0;
		// Any text other than true or false goes to Integer.parseInt, so a value like "yes" throws
		// NumberFormatException. The hotel flag below follows the same rule.
		if (!TextUtils.isEmpty(ticketFlag)) {
			if (ticketFlag.equals("true") || ticketFlag.equals("false")) {
				ticket = ticketFlag.equals("true") ? 1 : 0;
			} else {
				ticket = Integer.parseInt(ticketFlag);
			}
		}
		if (!TextUtils.isEmpty(hotelFlag)) {
			if (hotelFlag.equals("true") || hotelFlag.equals("false")) {
				hotel = hotelFlag.equals("true") ? 1 : 0;
			} else {
				hotel = Integer.parseInt(hotelFlag);
			}
		}
		
		// Bitwise AND tests the low bit of both values. Ticket "1" and hotel "true" give 1 & 1 = 1
		// and return 3. Ticket "2" and hotel "1" give 0, then fall through and return 2.
		if ((ticket & hotel) == 1) {
			return 3;
		}
		return ticket == 1 ? 1 : (hotel == 1 ? 2 : 0);
	}
}
