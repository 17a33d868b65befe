/*
 * Holds one wedding work entry with its id, name, cover, photo and visit counts, liked count,
 * business name and business id. Those strings start as empty text. relatedName has no default and
 * starts null, and hasLiked is a separate boolean that starts false. Setting liked does not change
 * hasLiked, and setting hasLiked does not change liked, so callers keep the two in step
 * themselves.
 */
package com.torvara.android.model.wedding;

import unnamed.BaseModel;

/**
 * 婚纱作品页面对象
 */
public class WeddingBizWorksModel extends BaseModel {

    public static final long serialVersionUID = 1L;

    public String id = "";
    public String name = "";
    public String cover = "";
    public String photo_count = "";
    public String visitCount = "";
    /**
     * A string kept apart from the hasLiked flag. Nothing here derives one from the other.
     */
    public String liked = "";
    public String biz = "";
    public String biz_id = "";
    public String relatedName;

    public boolean hasLiked = false;

    public String getBiz() {
        return biz;
    }

    public String getBiz_id() {
        return biz_id;
    }

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public String getLiked() {
        return liked;
    }

    public String getName() {
        return name;
    }

    public String getPhoto_count() {
        return photo_count;
    }

    public String getRelatedName() {
        return relatedName;
    }

    public String getVisitCount() {
        return visitCount;
    }

    public boolean isHasLiked() {
        return hasLiked;
    }

    public void setBiz(String biz) {
        this.biz = biz;
    }

    public void setBiz_id(String biz_id) {
        this.biz_id = biz_id;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setHasLiked(boolean hasLiked) {
        this.hasLiked = hasLiked;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto_count(String photo_count) {
        this.photo_count = photo_count;
    }

    public void setRelatedName(String relatedName) {
        this.relatedName = relatedName;
    }

    public void setVisitCount(String visitCount) {
        this.visitCount = visitCount;
    }

    /**
     * Static method that returns the constant 1 and does not depend on any instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
