/*
 * Gathers everything about one overseas wedding offer in a single bean. Its lists hold
 * WeddingPriceModel, WeddingContentModel and WeddingImageModel entries from this package,
 * FlightModel lists from the honeymoon package, and CouponModel entries from the card package, not
 * from the pay package. Each getter returns the very list or array it stores, and each setter
 * keeps the reference it is given without copying. A caller that changes a returned list therefore
 * changes this model, and fields never set read null.
 */
package com.torvara.android.model.overseaswedding;

import com.torvara.android.model.card.CouponModel;
import com.torvara.android.model.honeymoon.FlightModel;
import java.util.List;
import unnamed.BaseModel;

public class OverseasWeddingModel extends BaseModel {

    private String name;
    /**
     * Each WeddingPriceModel gives a name, a displayPrice string and an id. This class does not
     * sort or check the entries.
     */
    private List<WeddingPriceModel> priceModels;
    private String visa;
    private String skuContent;
    private String book;
    private String phone;
    /**
     * cities is a plain list of strings, and no field here is required to line up with it.
     */
    private List<String> cities;
    /**
     * A list of lists: each inner list is its own group of FlightModel entries. Both the outer
     * list and each inner list may be null or empty, and nothing here checks either.
     */
    private List<List<FlightModel>> flightModels;
    private List<WeddingContentModel> contentModels;
    private List<WeddingImageModel> imageModels;
    private List<CouponModel> couponModels;
    /**
     * flightNames is an array, unlike the other collections. Nothing in this class ties its length
     * to the size of flightModels, so any pairing by index has to be checked by the caller.
     */
    private String[] flightNames;
    /**
     * wapUrl and bizName are plain strings, stored and returned as given.
     */
    private String wapUrl;
    private String bizName;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<WeddingPriceModel> getPriceModels() {
        return priceModels;
    }

    public void setPriceModels(List<WeddingPriceModel> priceModels) {
        this.priceModels = priceModels;
    }

    public String getVisa() {
        return visa;
    }

    public void setVisa(String visa) {
        this.visa = visa;
    }

    public String getSkuContent() {
        return skuContent;
    }

    public void setSkuContent(String skuContent) {
        this.skuContent = skuContent;
    }

    public String getBook() {
        return book;
    }

    public void setBook(String book) {
        this.book = book;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<String> getCities() {
        return cities;
    }

    public void setCities(List<String> cities) {
        this.cities = cities;
    }

    public List<List<FlightModel>> getFlightModels() {
        return flightModels;
    }

    public void setFlightModels(List<List<FlightModel>> flightModels) {
        this.flightModels = flightModels;
    }

    public List<WeddingContentModel> getContentModels() {
        return contentModels;
    }

    public void setContentModels(List<WeddingContentModel> contentModels) {
        this.contentModels = contentModels;
    }

    public List<WeddingImageModel> getImageModels() {
        return imageModels;
    }

    public void setImageModels(List<WeddingImageModel> imageModels) {
        this.imageModels = imageModels;
    }

    public List<CouponModel> getCouponModels() {
        return couponModels;
    }

    public void setCouponModels(List<CouponModel> couponModels) {
        this.couponModels = couponModels;
    }

    public String[] getFlightNames() {
        return flightNames;
    }

    public void setFlightNames(String[] flightNames) {
        this.flightNames = flightNames;
    }

    public String getWapUrl() {
        return wapUrl;
    }

    public void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }
}
