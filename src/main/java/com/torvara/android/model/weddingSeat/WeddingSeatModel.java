/*
 * Holds one wedding seating record as plain string fields (desk, customs, seat-chart address,
 * couple names, desk count), each read and written through a matching getter and setter.
 */
package com.torvara.android.model.weddingSeat;

import unnamed.BaseModel;

public class WeddingSeatModel extends BaseModel{
	
	/**
	 * Every field starts as an empty string, so a new model returns "" from each getter until a
	 * setter runs. The setters store whatever they are given, null included.
	 */
	public String desk_id="";//座位ID
	public String customs_num="";//桌号
	public String customs="";//民俗
	public String wap_desk_url="";//座位图地址
	public String desk_name="";//桌名
	public String groom_name="";//新郎名字
	public String bride_name="";//新娘名字
	/**
	 * The desk count is kept as text, so callers that need a number must parse it.
	 */
	public String total_desks="";//桌数
	
	public WeddingSeatModel() {
	}
	public String getBride_name() {
		return bride_name;
	}
	public String getCustoms() {
		return customs;
	}
	public String getCustoms_num() {
		return customs_num;
	}
	public String getDesk_id() {
		return desk_id;
	}
	public String getDesk_name() {
		return desk_name;
	}
	public String getGroom_name() {
		return groom_name;
	}
	public String getTotal_desks() {
		return total_desks;
	}
	public String getWap_desk_url() {
		return wap_desk_url;
	}
	public void setBride_name(String brideName) {
		this.bride_name = brideName;
	}
	public void setCustoms(String customs) {
		this.customs = customs;
	}
	public void setCustoms_num(String customsNum) {
		this.customs_num = customsNum;
	}
	public void setDesk_id(String deskId) {
		this.desk_id = deskId;
	}
	public void setDesk_name(String deskName) {
		this.desk_name = deskName;
	}
	public void setGroom_name(String groomName) {
		this.groom_name = groomName;
	}
	public void setTotal_desks(String totalDesks) {
		this.total_desks = totalDesks;
	}
	public void setWap_desk_url(String wapDeskUrl) {
		this.wap_desk_url = wapDeskUrl;
	}
	
}
