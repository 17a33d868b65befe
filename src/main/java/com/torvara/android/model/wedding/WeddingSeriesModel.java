/*
 * Holds one wedding series record as a set of string properties, each with a plain getter and
 * setter. Nothing here parses, checks or derives a value, so every field is null until it is set,
 * and a caller gets back exactly the text it stored.
 */
package com.torvara.android.model.wedding;

import unnamed.BaseModel;

public class WeddingSeriesModel extends BaseModel {

    private String cid;
    private String img;
    private String id;
    /**
     * Both prices are stored as text, not numbers. A caller that compares, sums or formats them
     * must parse them itself and handle null, empty or non-numeric text.
     */
    private String price;
    private String marketPrice;
    private String name;
    private String goods_cover;
    private String bizName;
    private String bizId;
    private String saleNum;
    private String headerImage;
    /**
     * recommendFlag is a string rather than a boolean, and no value of it is interpreted in this
     * class, so deciding what counts as set is left to the caller.
     */
    private String recommendFlag;
    private String sole;


    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored price text as it is, which may be null or empty.
     */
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoods_cover() {
        return goods_cover;
    }

    public void setGoods_cover(String goods_cover) {
        this.goods_cover = goods_cover;
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    /**
     * bizId is a separate field from the series' own id; nothing here ties one to the other.
     */
    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public String getRecommendFlag() {
        return recommendFlag;
    }

    public void setRecommendFlag(String recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    public String getSole() {
        return sole;
    }

    public void setSole(String sole) {
        this.sole = sole;
    }
}
