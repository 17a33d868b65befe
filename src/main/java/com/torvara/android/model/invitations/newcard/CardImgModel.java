package com.torvara.android.model.invitations.newcard;

import unnamed.BaseModel;

/**
 * Places one image on a card. left, top, width and height give its box; scale, locationX,
 * locationY and angle give further placement values; img and orgImg each refer to a
 * CardImgUploadModel. Every geometry value is a String, kept as given without range checks.
 */
public class CardImgModel extends BaseModel {

    /**
     * Geometry is text, so numeric use needs parsing by the caller. An empty or non-numeric value
     * is not rejected here.
     */
    private String left;
    private String top;
    private String width;
    private String height;
    /**
     * img and orgImg are separate references set independently. Each is null until its setter
     * runs, and both may point to the same CardImgUploadModel.
     */
    private CardImgUploadModel img;
    private CardImgUploadModel orgImg;
    private String scale;
    private String locationX;
    private String locationY;
    private String angle;


    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public CardImgUploadModel getImg() {
        return img;
    }

    public void setImg(CardImgUploadModel img) {
        this.img = img;
    }

    public CardImgUploadModel getOrgImg() {
        return orgImg;
    }

    public void setOrgImg(CardImgUploadModel orgImg) {
        this.orgImg = orgImg;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getLocationX() {
        return locationX;
    }

    public void setLocationX(String locationX) {
        this.locationX = locationX;
    }

    public String getLocationY() {
        return locationY;
    }

    public void setLocationY(String locationY) {
        this.locationY = locationY;
    }

    public String getAngle() {
        return angle;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }
}
