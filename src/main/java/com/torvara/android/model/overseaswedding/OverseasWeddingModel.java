package com.torvara.android.model.overseaswedding;

import java.util.List;
import unnamed.BaseModel;

public class OverseasWeddingModel extends BaseModel {

    private String name;
    private String priceModels;
    private String visa;
    private String skuContent;
    private String book;
    private String phone;
    private String cities;
    private String flightModels;
    private String contentModels;
    private List<String> imageModels;
    private String couponModels;
    private String flightNames;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPriceModels() {
        return priceModels;
    }

    public String getVisa() {
        return visa;
    }

    public String getSkuContent() {
        return skuContent;
    }

    public String getBook() {
        return book;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCities() {
        return cities;
    }

    public void setCities(String cities) {
        this.cities = cities;
    }

    public String getFlightModels() {
        return flightModels;
    }

    public String getContentModels() {
        return contentModels;
    }

    public List<String> getImageModels() {
        return imageModels;
    }

    public String getCouponModels() {
        return couponModels;
    }

    public String getFlightNames() {
        return flightNames;
    }
}
