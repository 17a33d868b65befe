/*
 * Describes one template by a string id and URL plus five GroomInfo slots matching those in
 * PreviewTempleInfo; InvitationInfo keeps a list of these in templateInfoList.
 */
package com.torvara.android.model.invitations;

public class TemplateInfo {
	
	/**
	 * id and url start as empty strings, while the five GroomInfo slots below start null.
	 */
	public String id = "";
	public String url = "";
	/**
	 * All five slots share the GroomInfo type regardless of their role, so readers tell them apart
	 * only by which field they come from.
	 */
	public GroomInfo groomInfo;
	public GroomInfo brideInfo;
	public GroomInfo hotelInfo;
	public GroomInfo timeInfo;
	public GroomInfo imageInfo;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public GroomInfo getGroomInfo() {
		return groomInfo;
	}
	public void setGroomInfo(GroomInfo groomInfo) {
		this.groomInfo = groomInfo;
	}
	public GroomInfo getBrideInfo() {
		return brideInfo;
	}
	public void setBrideInfo(GroomInfo brideInfo) {
		this.brideInfo = brideInfo;
	}
	public GroomInfo getHotelInfo() {
		return hotelInfo;
	}
	public void setHotelInfo(GroomInfo hotelInfo) {
		this.hotelInfo = hotelInfo;
	}
	public GroomInfo getTimeInfo() {
		return timeInfo;
	}
	public void setTimeInfo(GroomInfo timeInfo) {
		this.timeInfo = timeInfo;
	}
	public GroomInfo getImageInfo() {
		return imageInfo;
	}
	public void setImageInfo(GroomInfo imageInfo) {
		this.imageInfo = imageInfo;
	}
	
	
	
	
	

}
