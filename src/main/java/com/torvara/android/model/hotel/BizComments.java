/*
 * Every value, even the count and the score, is kept as a String and passed through its accessors
 * untouched. The nested BizCommentImages groups the picture count with the picture URL list. A
 * caller builds the outer object, then attaches a BizCommentImages through setBizCommentImages;
 * until then getBizCommentImages returns null.
 */
package com.torvara.android.model.hotel;

import java.util.ArrayList;

import unnamed.BaseModel;

/**
 * The latest review of a business (total count, the review, its score and its pictures); the
 * field names are the server's keys.
 */
// HANDEDITED
public class BizComments extends BaseModel {
    /**
     * The count is held as text, so numeric use needs parsing by the caller.
     */
    private String total;
    private String user_name;
    private String content;
    private String user_avatar;
    private String main_score;
    /**
     * pic_flag and bizCommentImages are set independently; neither setter touches the other.
     */
    private String pic_flag;
    private BizCommentImages bizCommentImages;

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

    public String getMain_score() {
        return main_score;
    }

    public void setMain_score(String main_score) {
        this.main_score = main_score;
    }

    public String getPic_flag() {
        return pic_flag;
    }

    public void setPic_flag(String pic_flag) {
        this.pic_flag = pic_flag;
    }

    public BizCommentImages getBizCommentImages() {
        return bizCommentImages;
    }

    public void setBizCommentImages(BizCommentImages bizCommentImages) {
        this.bizCommentImages = bizCommentImages;
    }

    /**
     * Static nested class, so it can be built without an outer BizComments. count is a string set
     * apart from imageUrl, so it is not derived from the list's size.
     */
    public static class BizCommentImages extends BaseModel {
        private String count;
        private ArrayList<String> imageUrl;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public ArrayList<String> getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(ArrayList<String> imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
