/*
 * Flat record of one wedding invitation: the couple's names, the hotel's name, address, district
 * and coordinates, the wedding time, cover and map images, a template id and URL, edit flags, and
 * a list of TemplateInfo entries. Each field is public and also has a getter and setter under the
 * same snake_case name. Every String field except hotel_poiID starts as the empty string, so unset
 * text reads as "" rather than null.
 */
package com.torvara.android.model.invitations;

import java.util.List;

public class InvitationInfo {
	
	
	public String groom_name="";   //新郎名字
	public String bride_name="";   //新娘名字
	public String hotel_name="";   // 酒店名字
	public String template_id="";  // 婚礼请柬id
	public String template_url="";  //婚礼请柬url
	public String hotel_address="";  //酒店地址
	public String hotel_district="";  
	/**
	 * Both coordinates default to 0.0, which is also a real location, so the value alone cannot
	 * tell an unset position from one at 0,0.
	 */
	public double hotel_latitude=0.0; //酒店纬度
	public double hotel_longitude=0.0;//酒店经度
	/**
	 * Unlike every other text field here this one starts as null, so check for null before calling
	 * methods on it.
	 */
	public String hotel_poiID;   //地址poi id
	public String wedding_time=""; //婚礼时间
	public String cover_location="";//请柬封面布局
	public String cover_img=""; //封面图片信息
	public String map_img="";   //地图名
	public String image_url=""; //照片布局图片
	public String map_img_url="";//地图图片
	
	/**
	 * Kept as text like the rest; nothing in this class reads or builds it.
	 */
	public String wap_url="";
	/**
	 * These edit flags are strings, not booleans, and no accepted values are defined here, so
	 * compare them with the exact strings the data arrives with.
	 */
	public String is_info_edit="";
	public String is_cover_edit="";
	/**
	 * Numeric id, 0 until set; template_id and TemplateInfo use String ids instead.
	 */
	public int id;
	
	/**
	 * Starts null, unlike the text fields; the getter returns the stored list itself, so changes
	 * made through it show up in this object.
	 */
	public List<TemplateInfo> templateInfoList;
	
	
	public List<TemplateInfo> getTemplateInfoList() {
		return templateInfoList;
	}
	public void setTemplateInfoList(List<TemplateInfo> templateInfoList) {
		this.templateInfoList = templateInfoList;
	}
	public String getIs_info_edit() {
		return is_info_edit;
	}
	public void setIs_info_edit(String is_info_edit) {
		this.is_info_edit = is_info_edit;
	}
	public String getIs_cover_edit() {
		return is_cover_edit;
	}
	public void setIs_cover_edit(String is_cover_edit) {
		this.is_cover_edit = is_cover_edit;
	}
	public String getImage_url() {
		return image_url;
	}
	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}
	public String getMap_img_url() {
		return map_img_url;
	}
	public void setMap_img_url(String map_img_url) {
		this.map_img_url = map_img_url;
	}
	public String getWap_url() {
		return wap_url;
	}
	public void setWap_url(String wap_url) {
		this.wap_url = wap_url;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getTemplate_url() {
		return template_url;
	}
	public void setTemplate_url(String template_url) {
		this.template_url = template_url;
	}
	public String getGroom_name() {
		return groom_name;
	}
	public void setGroom_name(String groom_name) {
		this.groom_name = groom_name;
	}
	public String getBride_name() {
		return bride_name;
	}
	public void setBride_name(String bride_name) {
		this.bride_name = bride_name;
	}
	public String getHotel_name() {
		return hotel_name;
	}
	public void setHotel_name(String hotel_name) {
		this.hotel_name = hotel_name;
	}
	public String getTemplate_id() {
		return template_id;
	}
	public void setTemplate_id(String template_id) {
		this.template_id = template_id;
	}
	
	public String getHotel_address() {
		return hotel_address;
	}
	public void setHotel_address(String hotel_address) {
		this.hotel_address = hotel_address;
	}
	public String getHotel_district() {
		return hotel_district;
	}
	public void setHotel_district(String hotel_district) {
		this.hotel_district = hotel_district;
	}
	public double getHotel_latitude() {
		return hotel_latitude;
	}
	public void setHotel_latitude(double hotel_latitude) {
		this.hotel_latitude = hotel_latitude;
	}
	public double getHotel_longitude() {
		return hotel_longitude;
	}
	public void setHotel_longitude(double hotel_longitude) {
		this.hotel_longitude = hotel_longitude;
	}
	public String getHotel_poiID() {
		return hotel_poiID;
	}
	public void setHotel_poiID(String hotel_poiID) {
		this.hotel_poiID = hotel_poiID;
	}
	public String getWedding_time() {
		return wedding_time;
	}
	public void setWedding_time(String wedding_time) {
		this.wedding_time = wedding_time;
	}
	public String getCover_location() {
		return cover_location;
	}
	public void setCover_location(String cover_location) {
		this.cover_location = cover_location;
	}
	public String getCover_img() {
		return cover_img;
	}
	public void setCover_img(String cover_img) {
		this.cover_img = cover_img;
	}
	public String getMap_img() {
		return map_img;
	}
	public void setMap_img(String map_img) {
		this.map_img = map_img;
	}
	
	

}
