/*
 * Describes one wedding business as shown in a list: identity, names, location, counts, coupon
 * names, flags, prices, review data, a boolean pay flag and a list of activities. Unlike the other
 * models here, no field has a default value. Every string starts null, isPay starts false, and
 * activityses is not created, so getActivityses returns null until setActivityses is called.
 * Values arrive through the setters or direct field writes and are returned as stored, with no
 * conversion or checks.
 */
package com.torvara.android.model.wedding;

import java.util.ArrayList;

import unnamed.BaseModel;

/**
 * 婚纱商家model
 */
public class WeddingBizModel extends BaseModel {

    /**
     * Fixed at 1, the same value used by the other wedding models.
     */
    public static final long serialVersionUID = 1L;

    public String biz_id;
    public String name;
    public String back;
    public String url;
    public String city;
    public String layer;
    /**
     * Counts such as goods_count, albumCount and reviewCount are strings. They are null until set
     * and are not parsed here.
     */
    public String goods_count;
    public String coupon_putong_name;
    public String coupon_daodianli_name;
    public String xixuntong_status;
    public String cooperating_flag;
    public String albumCount;
    public String travelFlag;
    public String goods_cover;
    public String price_max;
    /**
     * This class names the lower price price_min, while WeddingBizDetailModel uses price_mix. Code
     * that copies between them must map the names by hand.
     */
    public String price_min;
    public String reviewCount;
    public String features;

    public String couponExplicit;
    public String reviewMain;
    public String branch_region;
    public String region;
    /**
     * This is the only primitive field, so it reads false rather than null when never set.
     */
    public boolean isPay;

    /**
     * Starts null. Callers that loop over getActivityses must check for null first.
     */
    public ArrayList<WeddingActivitys> activityses;

    public ArrayList<WeddingActivitys> getActivityses() {
        return activityses;
    }

    public String getAlbumCount() {
        return albumCount;
    }

    public String getBack() {
        return back;
    }

    public String getBiz_id() {
        return biz_id;
    }

    public String getBranch_region() {
        return branch_region;
    }

    public String getCity() {
        return city;
    }

    public String getCooperating_flag() {
        return cooperating_flag;
    }

    public String getCouponExplicit() {
        return couponExplicit;
    }

    public String getCoupon_daodianli_name() {
        return coupon_daodianli_name;
    }

    public String getCoupon_putong_name() {
        return coupon_putong_name;
    }

    public String getFeatures() {
        return features;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public String getGoods_cover() {
        return goods_cover;
    }

    public String getLayer() {
        return layer;
    }

    public String getName() {
        return name;
    }

    public String getPrice_max() {
        return price_max;
    }

    public String getPrice_min() {
        return price_min;
    }

    public String getRegion() {
        return region;
    }

    public String getReviewCount() {
        return reviewCount;
    }

    public String getReviewMain() {
        return reviewMain;
    }

    public String getTravelFlag() {
        return travelFlag;
    }

    public String getUrl() {
        return url;
    }

    public String getXixuntong_status() {
        return xixuntong_status;
    }

    /**
     * The boolean getter uses the is prefix and returns the field directly.
     */
    public boolean isPay() {
        return isPay;
    }

    public void setActivityses(ArrayList<WeddingActivitys> activityses) {
        this.activityses = activityses;
    }

    public void setAlbumCount(String albumCount) {
        this.albumCount = albumCount;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public void setBiz_id(String biz_id) {
        this.biz_id = biz_id;
    }

    public void setBranch_region(String branch_region) {
        this.branch_region = branch_region;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCooperating_flag(String cooperating_flag) {
        this.cooperating_flag = cooperating_flag;
    }

    public void setCouponExplicit(String couponExplicit) {
        this.couponExplicit = couponExplicit;
    }

    public void setCoupon_daodianli_name(String coupon_daodianli_name) {
        this.coupon_daodianli_name = coupon_daodianli_name;
    }

    public void setCoupon_putong_name(String coupon_putong_name) {
        this.coupon_putong_name = coupon_putong_name;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    public void setGoods_cover(String goods_cover) {
        this.goods_cover = goods_cover;
    }

    /**
     * The setter is named setIsPay while the getter is isPay, so the setter and getter names do
     * not form the same bean property name.
     */
    public void setIsPay(boolean isPay) {
        this.isPay = isPay;
    }

    public void setLayer(String layer) {
        this.layer = layer;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice_max(String price_max) {
        this.price_max = price_max;
    }

    public void setPrice_min(String price_min) {
        this.price_min = price_min;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setReviewCount(String reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setReviewMain(String reviewMain) {
        this.reviewMain = reviewMain;
    }

    public void setTravelFlag(String travelFlag) {
        this.travelFlag = travelFlag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setXixuntong_status(String xixuntong_status) {
        this.xixuntong_status = xixuntong_status;
    }
}
