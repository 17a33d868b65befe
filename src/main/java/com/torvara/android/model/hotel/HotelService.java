/*
 * Describes extra services for one hotel. For each of ten services there is a boolean saying
 * whether it applies and a string with its detail: bridal room, subway, parking, lawn ceremony,
 * church ceremony, bus, corkage fee, dressing room, entrance ceremony and service fee. The only
 * constructor takes the hotel id, though setHotel_id can change it later. Booleans start false and
 * strings start null, unlike Hall and Hotel, which default strings to "". No code links a flag to
 * its text, so callers must set both.
 */
package com.torvara.android.model.hotel;

import unnamed.BaseModel;

/**
 * 定制酒店订单中酒店附加服务实体
 */
public class HotelService extends BaseModel{
	
	/**
	 * The meaning of true differs by field: for the room and ceremony fields it means the item is
	 * offered free, while hasOpenFee and hasServiceFee mean a charge applies.
	 */
	public boolean hasMarriageRoom;//是否免费提供新房
	public boolean hasSubway;//是否有地铁
	public boolean hasParking;//是否有停车
	public boolean hasTurf;//是否免费提供草坪礼仪
	public boolean hasChurch;//是否免费提供教堂仪式
	public boolean hasBus;//是否有公交
	public boolean hasOpenFee;//是否有开瓶费
	public boolean hasDressingRoom;//是否免费提供化妆间
	public boolean hasEntryFee;//是否免费提供婚礼入场仪式
	public boolean hasServiceFee;//是否有收取服务费
	public String hotel_id;
	/**
	 * Detail strings have no defaults, so each reads null until its setter runs; readers need null
	 * checks.
	 */
	public String marriageRoom;//新房
	public String subway;//地铁
	public String parking;//停车
	public String turf;//草坪礼仪
	public String church;//教堂仪式
	public String bus;//公交
	public String openFee;//开瓶费
	public String dressingRoom;//化妆间
	public String entryFee;//婚礼入场仪式
	public String serviceFee;//服务费
	/**
	 * Declaring this constructor removes Java's implicit no-argument one, so every instance must
	 * be given a hotel id, which is stored unchecked and may be null.
	 */
	public HotelService(String hotel_id) {
		this.hotel_id = hotel_id;
	}
	public String getBus() {
		return bus;
	}
	public String getChurch() {
		return church;
	}
	public String getDressingRoom() {
		return dressingRoom;
	}
	public String getEntryFee() {
		return entryFee;
	}
	public String getHotel_id() {
		return hotel_id;
	}
	public String getMarriageRoom() {
		return marriageRoom;
	}
	public String getOpenFee() {
		return openFee;
	}
	public String getParking() {
		return parking;
	}
	public String getServiceFee() {
		return serviceFee;
	}
	public String getSubway() {
		return subway;
	}
	public String getTurf() {
		return turf;
	}
	public boolean isHasBus() {
		return hasBus;
	}
	public boolean isHasChurch() {
		return hasChurch;
	}
	public boolean isHasDressingRoom() {
		return hasDressingRoom;
	}
	public boolean isHasEntryFee() {
		return hasEntryFee;
	}
	public boolean isHasMarriageRoom() {
		return hasMarriageRoom;
	}
	public boolean isHasOpenFee() {
		return hasOpenFee;
	}
	public boolean isHasParking() {
		return hasParking;
	}
	public boolean isHasServiceFee() {
		return hasServiceFee;
	}
	public boolean isHasSubway() {
		return hasSubway;
	}
	public boolean isHasTurf() {
		return hasTurf;
	}
	public void setBus(String bus) {
		this.bus = bus;
	}
	public void setChurch(String church) {
		this.church = church;
	}
	public void setDressingRoom(String dressingRoom) {
		this.dressingRoom = dressingRoom;
	}
	public void setEntryFee(String entryFee) {
		this.entryFee = entryFee;
	}
	public void setHasBus(boolean hasBus) {
		this.hasBus = hasBus;
	}
	public void setHasChurch(boolean hasChurch) {
		this.hasChurch = hasChurch;
	}
	public void setHasDressingRoom(boolean hasDressingRoom) {
		this.hasDressingRoom = hasDressingRoom;
	}
	public void setHasEntryFee(boolean hasEntryFee) {
		this.hasEntryFee = hasEntryFee;
	}
	public void setHasMarriageRoom(boolean hasMarriageRoom) {
		this.hasMarriageRoom = hasMarriageRoom;
	}
	public void setHasOpenFee(boolean hasOpenFee) {
		this.hasOpenFee = hasOpenFee;
	}
	public void setHasParking(boolean hasParking) {
		this.hasParking = hasParking;
	}
	public void setHasServiceFee(boolean hasServiceFee) {
		this.hasServiceFee = hasServiceFee;
	}
	public void setHasSubway(boolean hasSubway) {
		this.hasSubway = hasSubway;
	}
	public void setHasTurf(boolean hasTurf) {
		this.hasTurf = hasTurf;
	}
	public void setHotel_id(String hotel_id) {
		this.hotel_id = hotel_id;
	}
	public void setMarriageRoom(String marriageRoom) {
		this.marriageRoom = marriageRoom;
	}
	public void setOpenFee(String openFee) {
		this.openFee = openFee;
	}
	public void setParking(String parking) {
		this.parking = parking;
	}
	public void setServiceFee(String serviceFee) {
		this.serviceFee = serviceFee;
	}
	public void setSubway(String subway) {
		this.subway = subway;
	}
	public void setTurf(String turf) {
		this.turf = turf;
	}

}
