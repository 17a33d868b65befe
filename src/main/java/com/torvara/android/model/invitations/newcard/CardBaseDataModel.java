/*
 * Gathers the core data of a card: groomName and brideName, weddingTime, hotelName and
 * hotelAddress, a location given by poiID, latitude and longitude, and the record id. Every field
 * is a String assigned and returned as is, so no field is checked against another.
 */
package com.torvara.android.model.invitations.newcard;

import unnamed.BaseModel;

public class CardBaseDataModel extends BaseModel {

    private String groomName;
    private String brideName;
    /**
     * weddingTime is stored as text; its format is not checked here.
     */
    private String weddingTime;
    private String hotelName;
    private String id;
    private String poiID;
    /**
     * Coordinates are strings, so a caller must parse them before using them as numbers. A blank
     * or malformed value passes through unchanged.
     */
    private String latitude;
    private String longitude;
    private String hotelAddress;


    public String getGroomName() {
        return groomName;
    }

    public void setGroomName(String groomName) {
        this.groomName = groomName;
    }

    public String getBrideName() {
        return brideName;
    }

    public void setBrideName(String brideName) {
        this.brideName = brideName;
    }

    public String getWeddingTime() {
        return weddingTime;
    }

    public void setWeddingTime(String weddingTime) {
        this.weddingTime = weddingTime;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPoiID() {
        return poiID;
    }

    public void setPoiID(String poiID) {
        this.poiID = poiID;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getHotelAddress() {
        return hotelAddress;
    }

    public void setHotelAddress(String hotelAddress) {
        this.hotelAddress = hotelAddress;
    }
}
