/*
 * Extends BaseDetailModel with a wedding series's fields: its id, name, prices, salesNum and
 * goods_cover, the business's id, logo, name and address, a nested WeddingSeriesPropertysModel, a
 * list of selling-point strings and a list of WeddingCommentBean entries. Each setter stores its
 * argument unchanged, so a field stays null until set. Each list getter hands back the stored list
 * rather than a copy.
 */
package com.torvara.android.model.wedding;

import java.util.ArrayList;

public class WeddingSeriesDetailModel extends BaseDetailModel {

    /**
     * A String, not a boolean, so readers compare its text; TravelDetailModel keeps its isBizFav
     * the same way.
     */
    private String is_favorite;
    private String name;
    /**
     * price, marketPrice and salesNum are Strings. Comparing price with marketPrice means parsing
     * both, which fails on null or non-numeric text.
     */
    private String price;
    private String marketPrice;
    private String salesNum;
    private String fuFlag;
    private String goods_cover;
    /**
     * Null until setSeriesPropertysModel runs, so readers need a null check before reaching into
     * it.
     */
    private WeddingSeriesPropertysModel seriesPropertysModel;
    private String revieMain;
    private String bizLogo;
    private String bizName;
    /**
     * address and layer are plain Strings with no format rules here.
     */
    private String address;
    private String layer;
    private String third_call;
    /**
     * id belongs to the series and bizId to its business. They are separate fields, and setting
     * one never touches the other.
     */
    private String id;
    private String bizId;
    /**
     * sellingPoints and imageComments start null. Once they are set, changes made through their
     * getters change this model's lists directly.
     */
    private ArrayList<String> sellingPoints;
    private String wap_url;
    private ArrayList<WeddingCommentBean> imageComments;


    public String getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(String is_favorite) {
        this.is_favorite = is_favorite;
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

    public String getGoods_cover() {
        return goods_cover;
    }

    public void setGoods_cover(String goods_cover) {
        this.goods_cover = goods_cover;
    }

    public WeddingSeriesPropertysModel getSeriesPropertysModel() {
        return seriesPropertysModel;
    }

    public void setSeriesPropertysModel(WeddingSeriesPropertysModel seriesPropertysModel) {
        this.seriesPropertysModel = seriesPropertysModel;
    }

    public String getRevieMain() {
        return revieMain;
    }

    public void setRevieMain(String revieMain) {
        this.revieMain = revieMain;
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

    public String getThird_call() {
        return third_call;
    }

    public void setThird_call(String third_call) {
        this.third_call = third_call;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public ArrayList<String> getSellingPoints() {
        return sellingPoints;
    }

    public void setSellingPoints(ArrayList<String> sellingPoints) {
        this.sellingPoints = sellingPoints;
    }

    public String getWap_url() {
        return wap_url;
    }

    public void setWap_url(String wap_url) {
        this.wap_url = wap_url;
    }

    public ArrayList<WeddingCommentBean> getImageComments() {
        return imageComments;
    }

    public void setImageComments(ArrayList<WeddingCommentBean> imageComments) {
        this.imageComments = imageComments;
    }
}
