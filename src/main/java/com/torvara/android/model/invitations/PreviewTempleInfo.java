/*
 * Extends InvitationInfo with five GroomInfo slots for groom, bride, hotel, time and image data,
 * the same five slots TemplateInfo has; all five start null and are set and read through plain
 * accessors.
 */
package com.torvara.android.model.invitations;

/**
 * 预览界面所需要包装的信息
 *
 */
public class PreviewTempleInfo extends InvitationInfo {

	
	
	/**
	 * Every slot is typed GroomInfo whatever its name says, so that one type also holds the hotel,
	 * time and image data.
	 */
	public GroomInfo groomInfo;
	public GroomInfo brideInfo;
	public GroomInfo hotelInfo;
	public GroomInfo timeInfo;
	public GroomInfo imageInfo;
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
