/*
 * Holds one user comment on a wedding coupon as parsed by fastjson, whose @JSONField names tie
 * each field to a JSON key. Every scalar value is kept as a string, and the image block and the
 * extra block are inner classes held by reference. The getters and setters only read and write the
 * public fields, so callers may use either, and nothing is validated or converted.
 */
package com.torvara.android.model.wedding;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

import unnamed.BaseModel;

public class WeddingCouponCommentModel extends BaseModel{

    public CouponCommentImage couponCommentImage;

    @JSONField(name = "total")
    public String total = "";

    @JSONField(name = "user_name")
    public String user_name = "";

    @JSONField(name = "user_avatar")
    public String user_avatar = "";

    @JSONField(name = "main_score")
    public String main_score = "";

    /**
     * Starts as "1", and is_anonymous starts as "0", so a record lacking those keys still carries
     * these string values instead of empty text.
     */
    @JSONField(name = "pic_flag")
    public String pic_flag = "1";

    @JSONField(name = "is_anonymous")
    public String is_anonymous = "0";

    @JSONField(name = "content")
    public String content = "";

    public CouponCommentExtra couponCommentExtra;


    public String getContent() {
        return content;
    }

    public CouponCommentExtra getCouponCommentExtra() {
        return couponCommentExtra;
    }

    public CouponCommentImage getCouponCommentImage() {
        return couponCommentImage;
    }

    public String getIs_anonymous() {
        return is_anonymous;
    }

    public String getMain_score() {
        return main_score;
    }

    public String getPic_flag() {
        return pic_flag;
    }

    public String getTotal() {
        return total;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCouponCommentExtra(CouponCommentExtra couponCommentExtra) {
        this.couponCommentExtra = couponCommentExtra;
    }

    public void setCouponCommentImage(CouponCommentImage couponCommentImage) {
        this.couponCommentImage = couponCommentImage;
    }

    public void setIs_anonymous(String is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public void setMain_score(String main_score) {
        this.main_score = main_score;
    }

    public void setPic_flag(String pic_flag) {
        this.pic_flag = pic_flag;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Being a non-static inner class, an instance needs an enclosing WeddingCouponCommentModel.
     * imageCount is filled from key "count" as a separate string, so it is not derived from
     * images.size() and the two can differ.
     */
    public class CouponCommentImage{

        @JSONField(name = "count")
        public String imageCount = "0";

        @JSONField(name = "images")
        public ArrayList<String> images = new ArrayList<>();

        public String getImageCount() {
            return imageCount;
        }

        public ArrayList<String> getImages() {
            return images;
        }

        public void setImageCount(String imageCount) {
            this.imageCount = imageCount;
        }

        public void setImages(ArrayList<String> images) {
            this.images = images;
        }
    }

    /**
     * Also a non-static inner class; its three strings fall back to "" when their keys are
     * missing, and its keys are camel case, unlike the outer snake_case keys.
     */
    public class CouponCommentExtra{
        @JSONField(name = "hall")
        public String hall = "";

        @JSONField(name = "orderAmount")
        public String orderAmount = "";

        @JSONField(name = "deskNum")
        public String deskNum = "";

        public String getDeskNum() {
            return deskNum;
        }

        public String getHall() {
            return hall;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setDeskNum(String deskNum) {
            this.deskNum = deskNum;
        }

        public void setHall(String hall) {
            this.hall = hall;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }
    }
}
