/*
 * Holds the extras of a wedding search result: three counts, a minimum price and an image url as
 * strings, plus a Coupons group. All fields are public and start null, and the getters and setters
 * pass values through unchanged.
 */
package com.torvara.android.model.search;

public class WeddingSearchExtra {
	/**
	 * Counts arrive as text, so parse them before comparing or summing.
	 */
	public String goodsNum; //套系数量
	public String cusAlbumNum; //客片数量
	public String bizAlbumNum;//婚纱照片数量
	public String minPrice; //最低价格
	public Coupons coupons; //优惠券
	public String url; //图片地址
	
	public String getBizAlbumNum() {
		return bizAlbumNum;
	}
	public Coupons getCoupons() {
		return coupons;
	}
	public String getCusAlbumNum() {
		return cusAlbumNum;
	}
	
	public String getGoodsNum() {
		return goodsNum;
	}
	public String getMinPrice() {
		return minPrice;
	}
	public String getUrl() {
		return url;
	}
	
	public void setBizAlbumNum(String bizAlbumNum) {
		this.bizAlbumNum = bizAlbumNum;
	}
	public void setCoupons(Coupons coupons) {
		this.coupons = coupons;
	}
	public void setCusAlbumNum(String cusAlbumNum) {
		this.cusAlbumNum = cusAlbumNum;
	}
	public void setGoodsNum(String goodsNum) {
		this.goodsNum = goodsNum;
	}
	public void setMinPrice(String minPrice) {
		this.minPrice = minPrice;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
