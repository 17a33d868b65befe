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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public float getMain_score() {
        return main_score;
    }

    public ArrayList<String> getBizCommentImages() {
        return bizCommentImages;
    }

    public String getPic_flag() {
        return pic_flag;
    }
}
