package com.torvara.android.model.hotel;

import java.util.ArrayList;
import unnamed.BaseModel;

public class BizComments extends BaseModel {

    private String total;
    private String user_name;
    private String content;
    private String user_avatar;
    private float main_score;
    private ArrayList<String> bizCommentImages;
    private String pic_flag;


    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public float getMain_score() {
        return main_score;
    }

    public void setMain_score(float main_score) {
        this.main_score = main_score;
    }

    public ArrayList<String> getBizCommentImages() {
        return bizCommentImages;
    }

    public void setBizCommentImages(ArrayList<String> bizCommentImages) {
        this.bizCommentImages = bizCommentImages;
    }

    public String getPic_flag() {
        return pic_flag;
    }

    public void setPic_flag(String pic_flag) {
        this.pic_flag = pic_flag;
    }
}
