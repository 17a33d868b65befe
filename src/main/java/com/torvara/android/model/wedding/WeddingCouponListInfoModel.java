/*
 * Describes one row of the wedding coupon list as parsed by fastjson, with several fields renamed
 * from their JSON keys through @JSONField. It is the element type of the list held by
 * WeddingCouponListModel. Values stay as strings, and the accessors only read and write the public
 * fields.
 */
package com.torvara.android.model.wedding;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import unnamed.BaseModel;

public class WeddingCouponListInfoModel extends BaseModel{
    /**
     * Renames in this class: "image" fills seriesImageUrl, "goodsId" fills seriesId, "name" fills
     * seriesName, "price" fills realPrice and "marketPrice" fills originName.
     */
    @JSONField(name = "image")
    public String seriesImageUrl = "";

    @JSONField(name = "listDiscountContent")
    public String listDiscountContent = "";

    @JSONField(name = "goodsId")
    public String seriesId = "";

    /**
     * endTime and endDate carry no annotation, so they bind to keys of the same names and both
     * stay "" when absent.
     */
    public String endTime = "";

    public String endDate = "";

    @JSONField(name = "name")
    public String seriesName = "";

    @JSONField(name = "price")
    public String realPrice = "";

    /**
     * Despite the field name, this holds the JSON "marketPrice" value, the same key
     * WeddingCouponDetailModel keeps in a field named marketPrice.
     */
    @JSONField(name = "marketPrice")
    public String originName = "";

    @JSONField(name = "falseNum")
    public String falseNum = "";

    public String bizName = "";

    public String bizId = "";

    @JSONField(name = "leftTag")
    public String leftTag = "";

    /**
     * Unlike leftTag, which starts as "", this has no default and is null when the key is absent.
     */
    @JSONField(name = "leftTagContent")
    public String leftTagContent;

    /**
     * Binds by the field name "couponIcon" and is null when missing, so check the list before use.
     */
    public List<String> couponIcon;

    public String getBizId() {
        return bizId;
    }

    public String getBizName() {
        return bizName;
    }

    public List<String> getCouponIcon() {
        return couponIcon;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFalseNum() {
        return falseNum;
    }

    public String getLeftTag() {
        return leftTag;
    }

    public String getLeftTagContent() {
        return leftTagContent;
    }

    public String getListDiscountContent() {
        return listDiscountContent;
    }

    public String getOriginName() {
        return originName;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getSeriesImageUrl() {
        return seriesImageUrl;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public void setCouponIcon(List<String> couponIcon) {
        this.couponIcon = couponIcon;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFalseNum(String falseNum) {
        this.falseNum = falseNum;
    }

    public void setLeftTag(String leftTag) {
        this.leftTag = leftTag;
    }

    public void setLeftTagContent(String leftTagContent) {
        this.leftTagContent = leftTagContent;
    }

    public void setListDiscountContent(String listDiscountContent) {
        this.listDiscountContent = listDiscountContent;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public void setSeriesImageUrl(String seriesImageUrl) {
        this.seriesImageUrl = seriesImageUrl;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }
}
