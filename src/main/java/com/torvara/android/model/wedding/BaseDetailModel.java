/*
 * Holds the fields shared by detail-page models: several texts, a list of activities, pay info,
 * coupons and an events map, all exposed through plain getters and setters. The lists and the map
 * start empty, payInfos starts null, live800 starts as an empty string, and the other strings
 * start null. WeddingBizDetailModel redeclares activityses, payInfos and events and overrides
 * their accessors. On such an object these accessors reach the subclass fields, and the fields
 * declared here keep their initial values.
 */
package com.torvara.android.model.wedding;

import com.torvara.android.model.card.CouponModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.BaseModel;

public class BaseDetailModel extends BaseModel {
    public static final long serialVersionUID = 1L;

    public String getCouponText;
    public String backText;
    public String live800 = "";
    public String lijian;

    public ArrayList<WeddingActivitys> activityses = new ArrayList<WeddingActivitys>();
    public WeddingActivitys payInfos = null;
    public ArrayList<CouponModel> couponList = new ArrayList<CouponModel>();
    /**
     * Maps each key to a list of strings. It starts as an empty HashMap, so getEvents returns an
     * empty map rather than null until a setter replaces it.
     */
    public Map<String, ArrayList<String>> events = new HashMap<String, ArrayList<String>>();

    public ArrayList<WeddingActivitys> getActivityses() {
        return activityses;
    }

    public String getBackText() {
        return backText;
    }

    public ArrayList<CouponModel> getCouponList() {
        return couponList;
    }

    public Map<String, ArrayList<String>> getEvents() {
        return events;
    }

    /**
     * The bean-style name comes from the field getCouponText, which already begins with get.
     */
    public String getGetCouponText() {
        return getCouponText;
    }

    public String getLijian() {
        return lijian;
    }

    public String getLive800() {
        return live800;
    }

    public WeddingActivitys getPayInfos() {
        return payInfos;
    }

    /**
     * The setters store the given reference as is. Passing null makes the matching getter return
     * null, so the empty defaults no longer apply.
     */
    public void setActivityses(ArrayList<WeddingActivitys> activityses) {
        this.activityses = activityses;
    }

    public void setBackText(String backText) {
        this.backText = backText;
    }

    public void setCouponList(ArrayList<CouponModel> couponList) {
        this.couponList = couponList;
    }

    public void setEvents(Map<String, ArrayList<String>> events) {
        this.events = events;
    }

    public void setGetCouponText(String getCouponText) {
        this.getCouponText = getCouponText;
    }

    public void setLijian(String lijian) {
        this.lijian = lijian;
    }

    public void setLive800(String live800) {
        this.live800 = live800;
    }

    public void setPayInfos(WeddingActivitys payInfos) {
        this.payInfos = payInfos;
    }
}
