/*
 * Carries the detail of one wedding coupon series as parsed by fastjson: name, series texts,
 * business identity, sale counts, prices and a wap link as plain strings, with discount texts in
 * the nested CouponMessage. Only seriesName and the CouponMessage fields carry @JSONField, so
 * every other field binds to the JSON key of the same name. The accessors only pass the public
 * fields through, with no parsing of prices or times.
 */
package com.torvara.android.model.wedding;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

import unnamed.BaseModel;

public class WeddingCouponDetailModel extends BaseModel{

    public String image = "";

    /**
     * The JSON key "name" lands here, so code reading the raw response must look for "name", not
     * "seriesName".
     */
    @JSONField(name = "name")
    public String seriesName = "";

    public String seriesService = "";

    public String seriesDress = "";

    public String seriesPhotoProduct = "";

    public String seriesPhotoTake = "";

    public String bizId = "";

    public String bizName = "";

    /**
     * endTime, salesNum, falseNum, price and marketPrice stay as the server's strings; any
     * arithmetic or comparison needs the caller to parse them and handle the "" default.
     */
    public String endTime = "";

    public String salesNum = "";

    public String falseNum = "";

    /**
     * Has no initializer, so it is null when the response lacks the key, unlike the string fields,
     * which fall back to "".
     */
    public CouponMessage couponMessage;

    public String bottomShortContent = "";

    public String price = "";

    public String marketPrice = "";

    /**
     * Snake case here while its neighbours are camel case; the JSON key must be exactly "biz_call"
     * to fill it.
     */
    public String biz_call = "";

    public String wapUrl = "";

    public String getBizId() {
        return bizId;
    }

    public String getBizName() {
        return bizName;
    }

    public String getBiz_call() {
        return biz_call;
    }

    public String getBottomShortContent() {
        return bottomShortContent;
    }

    public CouponMessage getCouponMessage() {
        return couponMessage;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFalseNum() {
        return falseNum;
    }

    public String getImage() {
        return image;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getSalesNum() {
        return salesNum;
    }

    public String getSeriesDress() {
        return seriesDress;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getSeriesPhotoProduct() {
        return seriesPhotoProduct;
    }

    public String getSeriesPhotoTake() {
        return seriesPhotoTake;
    }

    public String getSeriesService() {
        return seriesService;
    }

    public String getWapUrl() {
        return wapUrl;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public void setBiz_call(String biz_call) {
        this.biz_call = biz_call;
    }

    public void setBottomShortContent(String bottomShortContent) {
        this.bottomShortContent = bottomShortContent;
    }

    public void setCouponMessage(CouponMessage couponMessage) {
        this.couponMessage = couponMessage;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFalseNum(String falseNum) {
        this.falseNum = falseNum;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSalesNum(String salesNum) {
        this.salesNum = salesNum;
    }

    public void setSeriesDress(String seriesDress) {
        this.seriesDress = seriesDress;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setSeriesPhotoProduct(String seriesPhotoProduct) {
        this.seriesPhotoProduct = seriesPhotoProduct;
    }

    public void setSeriesPhotoTake(String seriesPhotoTake) {
        this.seriesPhotoTake = seriesPhotoTake;
    }

    public void setSeriesService(String seriesService) {
        this.seriesService = seriesService;
    }

    public void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
    }

    public class CouponMessage extends BaseModel{

        @JSONField(name = "bottomDiscountContent")
        public String bottomDiscountContent = "";

        @JSONField(name = "backValue")
        public String backValue = "";

        @JSONField(name = "liValue")
        public String liValue = "";

        /**
         * Has no default, so it is null rather than empty when "benefitValue" is missing; iterate
         * only after a null check.
         */
        @JSONField(name = "benefitValue")
        public ArrayList<String> benefitValue;

        public String getBackValue() {
            return backValue;
        }

        public ArrayList<String> getBenefitValue() {
            return benefitValue;
        }

        public String getBottomDiscountContent() {
            return bottomDiscountContent;
        }

        public String getLiValue() {
            return liValue;
        }

        public void setBackValue(String backValue) {
            this.backValue = backValue;
        }

        public void setBenefitValue(ArrayList<String> benefitValue) {
            this.benefitValue = benefitValue;
        }

        public void setBottomDiscountContent(String bottomDiscountContent) {
            this.bottomDiscountContent = bottomDiscountContent;
        }

        public void setLiValue(String liValue) {
            this.liValue = liValue;
        }
    }
}
