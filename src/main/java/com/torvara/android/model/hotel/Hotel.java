/*
 * Holds one hotel: identity and link, type, city text and City object, region, address, parking
 * and transit notes, coordinates, score, price and desk-count ranges, six feature flags with
 * related texts, favourite and call markers, media flags, image links, marketing entries, halls
 * and menus. Halls can be appended one at a time with addHall, or the whole list can be replaced
 * by setHalls; both act on the same field. Most strings default to "" and most lists to empty
 * lists. menus and mCity are the exceptions and stay null until set. clone behaves like Hall's and
 * returns a blank Hotel if the inherited clone fails.
 */
package com.torvara.android.model.hotel;

import com.torvara.android.model.more.City;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseModel;

/**
 * 酒店实体
 */
public class Hotel extends BaseModel{
	
	/**
	 * Serialization version number; changing it makes earlier serialized Hotel data unreadable by
	 * this class.
	 */
	public static final long serialVersionUID = 1L;
	public String nHotelId = "";
	public String nHotelUrl = "";
	public String nHotelName = "";
	public String nType = "";
	public String nCity = "";
	public String region = "";
	public String nAddress = "";
	public String nParking = "";
	/**
	 * Coordinates are strings, and the "" default is not a number, so callers must parse and
	 * handle the empty case themselves.
	 */
	public String longitude = "";
	public String latitude = "";
	public String nImageUrl = "";
	public String nScore = "";
	/**
	 * Price and desk-count bounds are separate strings; nothing here checks that the minimum is
	 * below the maximum.
	 */
	public String nMinPrice = "";
	public String nMaxPrice = "";
	public String nMinDeskCount = "";
	public String nMaxDeskCount = "";
	public String nSubway = "";
	public String nBus = "";
	public String nRemark = "";
	/**
	 * Starts as an empty list so addHall works on a fresh object. If setHalls later stores null,
	 * addHall throws NullPointerException.
	 */
	public ArrayList<Hall> halls = new ArrayList<Hall>();
	/**
	 * Separate from the nCity text above; nothing keeps the two in step. It is null until setmCity
	 * is called.
	 */
	public City mCity;
	/**
	 * The six flags start false. No code ties a flag to any of the text fields below, so setting
	 * one does not fill or clear the other.
	 */
	public boolean bHasYouhui = false;
	public boolean bHasGift = false;
	public boolean bHasArrival = false;
	public boolean bHasFu = false;
	public boolean bHasCard = false;
	public boolean bHasCu = false;
	public String cardText = "";
	public String couponText = "";
	public String gift_text = "";
	public String arrival_text = "";
	public String images_num = "";//图片个数
	public String payTxt = "";//支付方式
	/**
	 * These markers are strings, not booleans; the values that mean yes or no are not defined in
	 * this class.
	 */
	public String thridCall = "";//是否可打电话
	public String isFavorite = "";//是否已收藏
	public ArrayList<String> bizActivityIcons = new ArrayList<String>();//特殊营销
	/**
	 * Holds full marketing entries alongside bizActivityIcons above; the two lists are filled and
	 * replaced independently.
	 */
	public ArrayList<BizActivityModel> bizActivityModels = new ArrayList<BizActivityModel>();
	public String layer = "";//所在楼层
	public String hasVideo = "";//是否有酒店视频
	public String hasVR = "";//是否有酒店VR
	public List<String> images = new ArrayList<String>();//图片链接
	/**
	 * Unlike the other lists, menus has no initial list, so getMenus returns null until setMenus
	 * is called.
	 */
	public ArrayList<Menu> menus;
	
	/**
	 * Appends with no check for duplicates or null, so the same Hall can be listed twice.
	 */
	public void addHall(Hall hall) {
		this.halls.add(hall);
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		
		// Blank placeholder, so a failed inherited clone still yields a non-null Hotel with
		// defaults. The declared exception is caught below and never thrown.
		Hotel hotel = new Hotel();
		
		try {
			hotel = (Hotel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return hotel;
	}
	public String getAddress() {
		return nAddress;
	}
	public String getArrival_text() {
		return arrival_text;
	}
	public ArrayList<String> getBizActivityIcons() {
		return bizActivityIcons;
	}
	public ArrayList<BizActivityModel> getBizActivityModels() {
		return bizActivityModels;
	}
	public String getBus() {
		return nBus;
	}
	public String getCardText() {
		return cardText;
	}
	public String getCouponText() {
		return couponText;
	}
	public String getGift_text() {
		return gift_text;
	}
	/**
	 * Returns the live list; adding to it directly has the same effect as addHall.
	 */
	public ArrayList<Hall> getHalls() {
		return halls;
	}
	public String getHasVR() {
		return hasVR;
	}
	public String getHasVideo() {
		return hasVideo;
	}
	
	public String getHotelId() {
		return nHotelId;
	}
	public String getHotelName() {
		return nHotelName;
	}
	public String getHotelUrl() {
		return nHotelUrl;
	}
	public String getImageUrl() {
		return nImageUrl;
	}
	public List<String> getImages() {
		return images;
	}
	public String getImages_num() {
		return images_num;
	}
	public String getIsFavorite() {
		return isFavorite;
	}
	public String getLatitude() {
		return latitude;
	}
	
	public String getLayer() {
		return layer;
	}
	public String getLongitude() {
		return longitude;
	}
	public String getMaxDeskCount() {
		return nMaxDeskCount;
	}
	public String getMaxPrice() {
		return nMaxPrice;
	}
	public ArrayList<Menu> getMenus() {
		return menus;
	}
	public String getMinDeskCount() {
		return nMinDeskCount;
	}
	public String getMinPrice() {
		return nMinPrice;
	}
	public String getParking() {
		return nParking;
	}
	public String getPayTxt() {
		return payTxt;
	}
	public String getRegion() {
		return region;
	}
	public String getRemark() {
		return nRemark;
	}
	public String getSubway() {
		return nSubway;
	}
	public String getThridCall() {
		return thridCall;
	}
	public String getType() {
		return nType;
	}

	public City getmCity() {
		return mCity;
	}
	public boolean isHasArrival() {
		return bHasArrival;
	}
	public boolean isHasCard() {
		return bHasCard;
	}
	public boolean isHasGift() {
		return bHasGift;
	}
	public boolean isHasYouhui() {
		return bHasYouhui;
	}
	public boolean isbHasCu() {
		return bHasCu;
	}
	public boolean isbHasFu() {
		return bHasFu;
	}
	
	public void setAddress(String nAddress) {
		this.nAddress = nAddress;
	}
	public void setArrival_text(String arrival_text) {
		this.arrival_text = arrival_text;
	}
	public void setBizActivityIcons(ArrayList<String> bizActivityIcons) {
		this.bizActivityIcons = bizActivityIcons;
	}
	public void setBizActivityModels(ArrayList<BizActivityModel> bizActivityModels) {
		this.bizActivityModels = bizActivityModels;
	}
	public void setBus(String nBus) {
		this.nBus = nBus;
	}
	public void setCardText(String cardText) {
		this.cardText = cardText;
	}
	public void setCouponText(String couponText) {
		this.couponText = couponText;
	}
	public void setGift_text(String gift_text) {
		this.gift_text = gift_text;
	}
	/**
	 * Stores the caller's list itself, so later addHall calls also modify that list.
	 */
	public void setHalls(ArrayList<Hall> halls) {
		this.halls = halls;
	}
	public void setHasArrival(boolean bHasArrival) {
		this.bHasArrival = bHasArrival;
	}
	public void setHasCard(boolean bHasCard) {
		this.bHasCard = bHasCard;
	}
	public void setHasGift(boolean bHasGift) {
		this.bHasGift = bHasGift;
	}
	public void setHasVR(String hasVR) {
		this.hasVR = hasVR;
	}
	public void setHasVideo(String hasVideo) {
		this.hasVideo = hasVideo;
	}
	public void setHasYouhui(boolean bHasYouhui) {
		this.bHasYouhui = bHasYouhui;
	}
	public void setHotelId(String nHotelId) {
		this.nHotelId = nHotelId;
	}
	public void setHotelName(String nHotelName) {
		this.nHotelName = nHotelName;
	}
	public void setHotelUrl(String nHotelUrl) {
		this.nHotelUrl = nHotelUrl;
	}
	public void setImageUrl(String nImageUrl) {
		this.nImageUrl = nImageUrl;
	}
	public void setImages(List<String> images) {
		this.images = images;
	}
	public void setImages_num(String images_num) {
		this.images_num = images_num;
	}
	public void setIsFavorite(String isFavorite) {
		this.isFavorite = isFavorite;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public void setLayer(String layer) {
		this.layer = layer;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public void setMaxDeskCount(String nMaxDeskCount) {
		this.nMaxDeskCount = nMaxDeskCount;
	}
	public void setMaxPrice(String nMaxPrice) {
		this.nMaxPrice = nMaxPrice;
	}
	public void setMenus(ArrayList<Menu> menus) {
		this.menus = menus;
	}
	public void setMinDeskCount(String nMinDeskCount) {
		this.nMinDeskCount = nMinDeskCount;
	}
	public void setMinPrice(String nMinPrice) {
		this.nMinPrice = nMinPrice;
	}
	public void setParking(String nParking) {
		this.nParking = nParking;
	}
	public void setPayTxt(String payTxt) {
		this.payTxt = payTxt;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public void setRemark(String nRemark) {
		this.nRemark = nRemark;
	}
	public void setSubway(String nSubway) {
		this.nSubway = nSubway;
	}
	public void setThridCall(String thridCall) {
		this.thridCall = thridCall;
	}
	public void setType(String nType) {
		this.nType = nType;
	}
	public void setbHasCu(boolean bHasCu) {
		this.bHasCu = bHasCu;
	}
	public void setbHasFu(boolean bHasFu) {
		this.bHasFu = bHasFu;
	}
	public void setmCity(City mCity) {
		this.mCity = mCity;
	}
}
