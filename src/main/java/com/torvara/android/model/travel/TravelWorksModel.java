/*
 * Holds one works entry: image, name, albumId and travelDest, the owning business's bizId and
 * bizName, and visitCount and imageCount. Every field is a String stored as given, and
 * WorksParamModel keeps a list of these in datas.
 */
package com.torvara.android.model.travel;

import unnamed.BaseModel;

public class TravelWorksModel extends BaseModel {

    private String image;
    /**
     * Counts are Strings, so they can be shown directly. Adding them up or sorting by them means
     * parsing, which fails on null or empty text.
     */
    private String visitCount;
    private String travelDest;
    private String albumId;
    private String bizId;
    private String name;
    private String bizName;
    private String imageCount;


    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(String visitCount) {
        this.visitCount = visitCount;
    }

    public String getTravelDest() {
        return travelDest;
    }

    public void setTravelDest(String travelDest) {
        this.travelDest = travelDest;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public String getImageCount() {
        return imageCount;
    }

    public void setImageCount(String imageCount) {
        this.imageCount = imageCount;
    }
}
