/*
 * Holds the extras of a LvPai search result: goods and album counts and a minimum price as
 * strings, plus a Coupons group. It has the same shape as WeddingSearchExtra minus the url field,
 * yet the two are separate types.
 */
package com.torvara.android.model.search;

public class LvPaiExtra {
    public String goodsNum; //产品数量
    public String cusAlbumNum; //用户
    public String bizAlbumNum; //婚纱客片数量
    /**
     * Not initialised, so it is null until setCoupons runs.
     */
    public Coupons coupons;
    
    public String minPrice;
    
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
}
