/*
 * Extends BaseDetailModel with a travel record's own fields: a name and prices, an image, the
 * business's id, name, logo and address, a nested TravelSeriesPropertysModel, a list of
 * TravelModel entries and a list of comment strings. Each setter stores its argument unchanged
 * with no checks, so every field is null until set. Several values that read like numbers or flags
 * are kept as Strings.
 */
package com.torvara.android.model.travel;

import com.torvara.android.model.wedding.BaseDetailModel;
import java.util.ArrayList;

public class TravelDetailModel extends BaseDetailModel {

    private String bizId;
    /**
     * Kept as a String, as are isBizFav and fuFlag. Readers compare their text, since nothing here
     * converts them to a boolean or a number.
     */
    private String third_call;
    private String isBizFav;
    /**
     * Stays null until setPropertysModel is called, so readers need a null check before using it.
     */
    private TravelSeriesPropertysModel propertysModel;
    private String name;
    /**
     * price, marketPrice and salesNum are Strings. Any comparison, such as price against
     * marketPrice, needs parsing, which fails on null or non-numeric text.
     */
    private String price;
    private String marketPrice;
    private String salesNum;
    private String fuFlag;
    private String image;
    private String reviewMain;
    /**
     * bizLogo and bizName go with the business whose id is bizId. The three are set one by one,
     * and nothing here keeps them consistent.
     */
    private String bizLogo;
    private String bizName;
    private String address;
    private String layer;
    private String wap_url;
    private String goodsCount;
    private String back;
    private ArrayList<TravelModel> hotSeriesModels;
    /**
     * getComment returns this same list rather than a copy, so adding to or clearing it changes
     * the model itself. It is null until setComment runs.
     */
    private ArrayList<String> comment;


    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getThird_call() {
        return third_call;
    }

    public void setThird_call(String third_call) {
        this.third_call = third_call;
    }

    public String getIsBizFav() {
        return isBizFav;
    }

    public void setIsBizFav(String isBizFav) {
        this.isBizFav = isBizFav;
    }

    public TravelSeriesPropertysModel getPropertysModel() {
        return propertysModel;
    }

    public void setPropertysModel(TravelSeriesPropertysModel propertysModel) {
        this.propertysModel = propertysModel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getSalesNum() {
        return salesNum;
    }

    public void setSalesNum(String salesNum) {
        this.salesNum = salesNum;
    }

    public String getFuFlag() {
        return fuFlag;
    }

    public void setFuFlag(String fuFlag) {
        this.fuFlag = fuFlag;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getReviewMain() {
        return reviewMain;
    }

    public void setReviewMain(String reviewMain) {
        this.reviewMain = reviewMain;
    }

    public String getBizLogo() {
        return bizLogo;
    }

    public void setBizLogo(String bizLogo) {
        this.bizLogo = bizLogo;
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLayer() {
        return layer;
    }

    public void setLayer(String layer) {
        this.layer = layer;
    }

    public String getWap_url() {
        return wap_url;
    }

    public void setWap_url(String wap_url) {
        this.wap_url = wap_url;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public void setHotSeriesModels(ArrayList<TravelModel> hotSeriesModels) {
        this.hotSeriesModels = hotSeriesModels;
    }

    public ArrayList<String> getComment() {
        return comment;
    }

    public void setComment(ArrayList<String> comment) {
        this.comment = comment;
    }
}
