/*
 * Holds one series detail record as public fields with getter and setter pairs, extending
 * BaseDetailModel and implementing WeddingCelebrationEvents like WeddingCelebrationModel. Plain
 * String fields start empty, but the list fields, seriesInfoModel and events start null, so
 * callers must null-check them until their setters run. Setters store the passed reference without
 * copying and getters return it as stored. No method computes, parses or validates a value.
 */
package com.torvara.android.model.weddingCelebration;

import com.torvara.android.model.wedding.BaseDetailModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WeddingCelebrationSeriesDetailModel extends BaseDetailModel implements WeddingCelebrationEvents {

    public String wap_url = "";

    /**
     * A primitive boolean, false by default, whereas WeddingCelebrationModel stores
     * cooperationFlag as a String; code moving the value between the two types must convert it.
     */
    public boolean cooperationFlag;

    public String biz_id = "";
    /**
     * Identifiers and text kept as strings defaulting to ""; series_score and series_price are
     * text too, so ordering or arithmetic on them needs parsing.
     */
    public String series_id = "";
    public String biz_name = "";
    public String series_name = "";
    public String series_score = "";
    public String series_price = "";
    public String coverImageUrl = "";
    public String relatedCaseCount = "";
    /**
     * Unlike the lists in WeddingCelebrationModel, these list references and seriesInfoModel start
     * null rather than empty, so iterating one before its setter runs throws NullPointerException.
     */
    public ArrayList<String> sellingPoints;
    public ArrayList<WeddingCelebrationRelatedModel> relatedModelArrayList;
    public WeddingCelebrationSeriesInfoModel seriesInfoModel;
    /**
     * Two separate coupon lists of the same element type, each with its own setter; nothing here
     * keeps them disjoint or merges them.
     */
    public List<WeddingCelebrationCouponModel> couponLiList;
    public List<WeddingCelebrationCouponModel> couponHuiList;
    public String fu_flag = "";
    public String back = "";
    public String goodsCoverImageUrl = "";
    public String isFav = "";
    public String marketPrice = "";
    public String salesNum = "";
    /**
     * The field name begins with a capital T, but its accessors are setThird_call and
     * getThird_call; code that reads the field directly must use Third_call.
     */
    public String Third_call = "";

    public String bizAddr = "";
    public String bizLogo = "";

    /**
     * Spelled revieMain, with accessors setRevieMain and getRevieMain; it is a separate field from
     * reviewMain in WeddingCelebrationModel.
     */
    public String revieMain = "";

    public String layer = "";
    
    public String getWap_url() {
        return wap_url;
    }

    public void setWap_url(String wap_url) {
        this.wap_url = wap_url;
    }

    public void setCooperationFlag(boolean flag) {
        this.cooperationFlag = flag;
    }

    public boolean isCooperationFlag() {
        return cooperationFlag;
    }

    public List<WeddingCelebrationCouponModel> getCouponHuiList() {
        return couponHuiList;
    }

    public void setCouponHuiList(
            List<WeddingCelebrationCouponModel> couponHuiList) {
        this.couponHuiList = couponHuiList;
    }

    public List<WeddingCelebrationCouponModel> getCouponLiList() {
        return couponLiList;
    }

    public void setCouponLiList(List<WeddingCelebrationCouponModel> couponLiList) {
        this.couponLiList = couponLiList;
    }

    public String getLayer() {
        return layer;
    }

    public void setLayer(String layer) {
        this.layer = layer;
    }

    /**
     * Stores the caller's list reference, so adding to that list afterward also changes what
     * getRelatedModelArrayList returns.
     */
    public void setRelatedModelArrayList(ArrayList<WeddingCelebrationRelatedModel> list) {
        this.relatedModelArrayList = list;
    }

    public ArrayList<WeddingCelebrationRelatedModel> getRelatedModelArrayList() {
        return relatedModelArrayList;
    }

    public String getRelatedCaseCount() {
        return relatedCaseCount;
    }

    public void setRelatedCaseCount(String relatedCaseCount) {
        this.relatedCaseCount = relatedCaseCount;
    }

    public String getGoodsCoverImageUrl() {
        return goodsCoverImageUrl;
    }

    public void setGoodsCoverImageUrl(String goodsCoverImageUrl) {
        this.goodsCoverImageUrl = goodsCoverImageUrl;
    }

    public void setCoverImageUrl(String url) {
        this.coverImageUrl = url;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setIsFav(String isFav) {
        this.isFav = isFav;
    }

    public String getIsFav() {
        return this.isFav;
    }

    public void setSellingPoints(ArrayList<String> list) {
        this.sellingPoints = list;
    }

    public ArrayList<String> getSellingPoints() {
        return sellingPoints;
    }

    public void setSeriesInfoModel(WeddingCelebrationSeriesInfoModel model) {
        this.seriesInfoModel = model;
    }

    public WeddingCelebrationSeriesInfoModel getSeriesInfoModel() {
        return seriesInfoModel;
    }

    public void setFu_flag(String fuFlag) {
        this.fu_flag = fuFlag;
    }

    public String getFu_flag() {
        return fu_flag;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public String getBack() {
        return back;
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

    public void setThird_call(String third_call) {
        this.Third_call = third_call;
    }

    public String getThird_call() {
        return this.Third_call;
    }

    public void setBizAddr(String addr) {
        this.bizAddr = addr;
    }

    public String getBizAddr() {
        return this.bizAddr;
    }

    public void setBizLogo(String bizLogo) {
        this.bizLogo = bizLogo;
    }

    public String getBizLogo() {
        return this.bizLogo;
    }

    public void setRevieMain(String main) {
        this.revieMain = main;
    }

    public String getRevieMain() {
        return this.revieMain;
    }

    /**
     * Declared among the accessors rather than with the other fields; it starts null and changes
     * only through setEvents or direct assignment.
     */
    public Map<String, ArrayList<String>> events;

    /**
     * Lets code holding a WeddingCelebrationEvents reference read this map without knowing the
     * concrete class.
     */
    @Override
    public Map<String, ArrayList<String>> getEvents() {
        return events;
    }

    @Override
    public void setEvents(Map<String, ArrayList<String>> events) {
        this.events = events;
    }


    public String getSeries_id() {
        return series_id;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    public String getBiz_id() {
        return biz_id;
    }

    public void setBiz_id(String biz_id) {
        this.biz_id = biz_id;
    }

    public String getBiz_name() {
        return biz_name;
    }

    public void setBiz_name(String biz_name) {
        this.biz_name = biz_name;
    }

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public String getSeries_score() {
        return series_score;
    }

    public void setSeries_score(String series_score) {
        this.series_score = series_score;
    }

    public String getSeries_price() {
        return series_price;
    }

    public void setSeries_price(String series_price) {
        this.series_price = series_price;
    }

}
