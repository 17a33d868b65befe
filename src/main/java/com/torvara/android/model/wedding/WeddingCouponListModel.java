/*
 * Wraps one page of the wedding coupon list: a numeric total, a header image URL and the rows,
 * each a WeddingCouponListInfoModel read from key "list".
 */
package com.torvara.android.model.wedding;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

import unnamed.BaseModel;

public class WeddingCouponListModel extends BaseModel{

    /**
     * An int rather than a string, so a missing key leaves 0.
     */
    public int total = 0;

    public String headImageUrl = "";

    @JSONField(name = "list")
    public ArrayList<WeddingCouponListInfoModel> couponListInfoModelList;

    public ArrayList<WeddingCouponListInfoModel> getCouponListInfoModelList() {
        return couponListInfoModelList;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public int getTotal() {
        return total;
    }

    public void setCouponListInfoModelList(ArrayList<WeddingCouponListInfoModel> couponListInfoModelList) {
        this.couponListInfoModelList = couponListInfoModelList;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
