/*
 * Pairs a template URL and an image URL, both starting empty, with a GroomInfo for the image that
 * starts null until setImage_info is called.
 */
package com.torvara.android.model.invitations;

/**
 * 存储单个模板的信息
 *
 */
public class SingleTempleInfo {
	
	
	public String temp_url="";
	public String image_url="";
	public GroomInfo image_info;
	
	public String getTemp_url() {
		return temp_url;
	}
	public void setTemp_url(String temp_url) {
		this.temp_url = temp_url;
	}
	public String getImage_url() {
		return image_url;
	}
	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}
	public GroomInfo getImage_info() {
		return image_info;
	}
	public void setImage_info(GroomInfo image_info) {
		this.image_info = image_info;
	}
	
}
