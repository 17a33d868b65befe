/*
 * Holds the gift state of an order: one confirmed gift, the gifts already applied for, the gifts
 * still open to apply for, and two storage references for uploaded images. The fields are public,
 * and the getters and setters simply store and return the same references.
 */
package com.torvara.android.model.ordergift;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseModel;

public class OrderGiftInitModel extends BaseModel {

    public OrderGift confirmOrderGift;//已确认礼物
    public List<OrderGift> appliedList;//已报名礼物
    /**
     * Typed as ArrayList rather than List like appliedList, so setRecommendList accepts only an
     * ArrayList; every field here starts null until set.
     */
    public ArrayList<OrderGift> recommendList;//可申请礼物
    public String orderImgStorageObj;//订单凭证图片
    public String idCardImgStorageObj;//身份证图片

    public List<OrderGift> getAppliedList() {
        return appliedList;
    }

    public OrderGift getConfirmOrderGift() {
        return confirmOrderGift;
    }

    public String getIdCardImgStorageObj() {
        return idCardImgStorageObj;
    }

    public String getOrderImgStorageObj() {
        return orderImgStorageObj;
    }

    public ArrayList<OrderGift> getRecommendList() {
        return recommendList;
    }

    public void setAppliedList(List<OrderGift> appliedList) {
        this.appliedList = appliedList;
    }

    public void setConfirmOrderGift(OrderGift confirmOrderGift) {
        this.confirmOrderGift = confirmOrderGift;
    }

    public void setIdCardImgStorageObj(String idCardImgStorageObj) {
        this.idCardImgStorageObj = idCardImgStorageObj;
    }

    public void setOrderImgStorageObj(String orderImgStorageObj) {
        this.orderImgStorageObj = orderImgStorageObj;
    }

    public void setRecommendList(ArrayList<OrderGift> recommendList) {
        this.recommendList = recommendList;
    }
}
