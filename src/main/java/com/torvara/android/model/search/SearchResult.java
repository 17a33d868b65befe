package com.torvara.android.model.search;

import unnamed.BaseModel;

public class SearchResult extends BaseModel {

    private String serviceType;
    private String classType;
    private String image;
    private String name;
    private HotelSearchExtra dataObject;
    private String region;
    private String id;
    private HotelSearchExtra json;


    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getClassType() {
        return classType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public HotelSearchExtra getDataObject() {
        return dataObject;
    }

    public void setDataObject(HotelSearchExtra dataObject) {
        this.dataObject = dataObject;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public HotelSearchExtra getJson() {
        return json;
    }
}
