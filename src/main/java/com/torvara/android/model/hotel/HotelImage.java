/*
 * Holds one image of a hotel album: a name, an image link and a remark, each a string defaulting
 * to "". The three-argument constructor takes them in that order. The remark field and its
 * accessors are spelled nReamrk, getReamrk and setReamrk.
 */
package com.torvara.android.model.hotel;

import unnamed.BaseModel;

/**
 * 酒店图片相册实体
 */
public class HotelImage extends BaseModel{

	public String nName = "";
	public String nImageUrl = "";
	public String nReamrk = "";
	public HotelImage() {
		super();
	}
	public HotelImage(String nName, String nImageUrl, String nReamrk) {
		super();
		this.nName = nName;
		this.nImageUrl = nImageUrl;
		this.nReamrk = nReamrk;
	}
	public String getImageUrl() {
		return nImageUrl;
	}
	public String getName() {
		return nName;
	}
	public String getReamrk() {
		return nReamrk;
	}
	public void setImageUrl(String nImageUrl) {
		this.nImageUrl = nImageUrl;
	}
	public void setName(String nName) {
		this.nName = nName;
	}
	public void setReamrk(String nReamrk) {
		this.nReamrk = nReamrk;
	}
	
}
