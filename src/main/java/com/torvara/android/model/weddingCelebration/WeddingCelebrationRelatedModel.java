/*
 * Holds one case entry as ten public String fields with getter and setter pairs, extending
 * BaseModel. Every field starts as the empty string, so reads before any set never return null,
 * though a setter given null stores null. Lists of this type appear in
 * WeddingCelebrationModel.cases and WeddingCelebrationSeriesDetailModel.relatedModelArrayList.
 */
package com.torvara.android.model.weddingCelebration;

import unnamed.BaseModel;

public class WeddingCelebrationRelatedModel extends BaseModel {
	public String case_id = "";
	public String biz_id = "";
	public String case_image_url = "";
	/**
	 * case_price, marketPrice and saleNum are text with no parsing or validation here, so
	 * comparing case_price with marketPrice needs both parsed first.
	 */
	public String case_price = "";
	public String case_name = "";
	public String biz_name = "";
	public String bizUrl = "";
	public String marketPrice = "";
	public String saleNum = "";
	public String recommendFlag = "";
	
	public String getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(String marketPrice) {
		this.marketPrice = marketPrice;
	}

	public String getBizUrl() {
		return bizUrl;
	}

	public void setBizUrl(String bizUrl) {
		this.bizUrl = bizUrl;
	}

	public String getCase_id() {
		return case_id;
	}

	public void setCase_id(String case_id) {
		this.case_id = case_id;
	}

	public String getCase_image_url() {
		return case_image_url;
	}

	public void setCase_image_url(String case_image_url) {
		this.case_image_url = case_image_url;
	}

	public String getCase_price() {
		return case_price;
	}

	public void setCase_price(String case_price) {
		this.case_price = case_price;
	}

	public String getCase_name() {
		return case_name;
	}

	public void setCase_name(String case_name) {
		this.case_name = case_name;
	}

	public String getBiz_name() {
		return biz_name;
	}

	public void setBiz_name(String biz_name) {
		this.biz_name = biz_name;
	}

	public String getBiz_id() {
		return biz_id;
	}

	public void setBiz_id(String biz_id) {
		this.biz_id = biz_id;
	}

	public String getSaleNum() {
		return saleNum;
	}

	public void setSaleNum(String saleNum) {
		this.saleNum = saleNum;
	}

	public String getRecommendFlag() {
		return recommendFlag;
	}

	public void setRecommendFlag(String recommendFlag) {
		this.recommendFlag = recommendFlag;
	}

}
