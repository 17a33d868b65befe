/*
 * Holds one wedding review: reviewer name and avatar, creation time, score, picture flag, text,
 * image count and list, anonymity flag, and the hall, order amount and desk number fields. Strings
 * start as empty text, except main_score, which starts as "1", and imageCount and is_anonymous,
 * which start as "0". imageCount is a string stored apart from imageArr, and nothing here keeps it
 * equal to the list size. toString gives a readable summary for logs.
 */
package com.torvara.android.model.wedding;

import java.util.ArrayList;

import unnamed.BaseModel;

/**
 * 婚纱评论
 */
public class WeddingCommentBean extends BaseModel {

    /**
     * A fixed non-default value. Changing it makes previously serialized comments fail to
     * deserialize.
     */
    public static final long serialVersionUID = 2103439658731635532L;

    public String user_name = "";
    public String user_avatar = "";
    public String created = "";
    /**
     * Starts as "1", so a comment with no score set still reports a score of 1.
     */
    public String main_score = "1";
    public String pic_flag = "";
    public String content = "";
    /**
     * Must be set by the caller. Adding items to imageArr does not update this count.
     */
    public String imageCount = "0";
    public String is_anonymous = "0";
    public String hall = "";
    public String orderAmount = "";
    public String deskNum = "";

    /**
     * Starts empty, and the getter returns the same list, so changes made through it affect this
     * comment.
     */
    public ArrayList<String> imageArr = new ArrayList<String>();

    public String getContent() {
        return content;
    }

    public String getCreated() {
        return created;
    }

    public String getDeskNum() {
        return deskNum;
    }

    public String getHall() {
        return hall;
    }

    public ArrayList<String> getImageArr() {
        return imageArr;
    }

    public String getImageCount() {
        return imageCount;
    }

    public String getIs_anonymous() {
        return is_anonymous;
    }

    public String getMain_score() {
        return main_score;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getPic_flag() {
        return pic_flag;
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

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDeskNum(String deskNum) {
        this.deskNum = deskNum;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }

    public void setImageArr(ArrayList<String> imageArr) {
        this.imageArr = imageArr;
    }

    public void setImageCount(String imageCount) {
        this.imageCount = imageCount;
    }

    public void setIs_anonymous(String is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public void setMain_score(String main_score) {
        this.main_score = main_score;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setPic_flag(String pic_flag) {
        this.pic_flag = pic_flag;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public String toString() {
        // Prints each field inside single quotes without escaping, and null fields appear as null.
        // user_avatar is left out. imageArr uses ArrayList's own format, so two paths a and b
        // print as [a, b].
        return "WeddingCommentBean{"
                + "user_name='" + user_name + '\'' + ", created='" + created + '\''
                + ", main_score='" + main_score + '\'' + ", pic_flag='" + pic_flag + '\''
                + ", content='" + content + '\'' + ", imageCount='" + imageCount
                + '\'' + ", is_anonymous='" + is_anonymous + '\'' + ", hall='" + hall
                + '\'' + ", orderAmount='" + orderAmount + '\'' + ", deskNum='" + deskNum
                + '\'' + ", imageArr=" + imageArr + '}';
    }
}
