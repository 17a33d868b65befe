package com.torvara.android.model.weddingCelebration;

import java.util.List;
import unnamed.BaseModel;

public class WeddingCelebrationCaseListModel extends BaseModel {

    private String cover;
    private String price;
    private String name;
    private String id;
    private String biz_id;
    private String biz;
    private String photo_count;
    private String liked;
    private Boolean hasLiked;
    private String relatedName;
    private List<String> styles;
    private String visitCount;
    private List<String> colors;


    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBiz_id() {
        return biz_id;
    }

    public void setBiz_id(String biz_id) {
        this.biz_id = biz_id;
    }

    public String getBiz() {
        return biz;
    }

    public void setBiz(String biz) {
        this.biz = biz;
    }

    public void setPhoto_count(String photo_count) {
        this.photo_count = photo_count;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    public void setHasLiked(Boolean hasLiked) {
        this.hasLiked = hasLiked;
    }

    public void setRelatedName(String relatedName) {
        this.relatedName = relatedName;
    }

    public List<String> getStyles() {
        return styles;
    }

    public void setStyles(List<String> styles) {
        this.styles = styles;
    }

    public String getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(String visitCount) {
        this.visitCount = visitCount;
    }

    public List<String> getColors() {
        return colors;
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
    }
}
