/*
 * Holds one album shown on a business detail page: identifiers, names, score, links, flags and a
 * list of image paths, all read and written through plain accessors. Most strings start as empty
 * text, so reading a field before it is set gives an empty string rather than null. The exception
 * is isFavorite, which has no default and starts null. img_paths starts as an empty ArrayList.
 */
package com.torvara.android.model.wedding;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseModel;

/**
 * 婚纱商家详情相册model
 */
public class WeddingBizDetailAlbumModel extends BaseModel {

    /**
     * Kept fixed at 1, so serialized instances stay readable only while the field layout stays
     * compatible.
     */
    public static final long serialVersionUID = 1L;

    public String biz_id = "";
    public String biz = "";
    public String album_name = "";
    public String total_main_score = "";
    public String wap_url = "";
    public String cooperating_flag = "";
    public String album_id = "";
    public String layer = "";
    public String bizLogo = "";
    public String thirdCall = "";
    public String isFavorite;
    /**
     * The list is never copied. Code that changes the list returned by getImg_paths changes this
     * album's list too.
     */
    public List<String> img_paths = new ArrayList<String>();

    public String getAlbum_id() {
        return album_id;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public String getBiz() {
        return biz;
    }

    public String getBizLogo() {
        return bizLogo;
    }

    public String getBiz_id() {
        return biz_id;
    }

    public String getCooperating_flag() {
        return cooperating_flag;
    }

    public List<String> getImg_paths() {
        return img_paths;
    }

    public String getIsFavorite() {
        return isFavorite;
    }

    public String getLayer() {
        return layer;
    }

    public String getThirdCall() {
        return thirdCall;
    }

    public String getTotal_main_score() {
        return total_main_score;
    }

    public String getWap_url() {
        return wap_url;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public void setBiz(String biz) {
        this.biz = biz;
    }

    public void setBizLogo(String bizLogo) {
        this.bizLogo = bizLogo;
    }

    public void setBiz_id(String biz_id) {
        this.biz_id = biz_id;
    }

    public void setCooperating_flag(String cooperating_flag) {
        this.cooperating_flag = cooperating_flag;
    }

    /**
     * Stores the caller's list reference, and null is accepted, after which getImg_paths returns
     * null.
     */
    public void setImg_paths(List<String> img_paths) {
        this.img_paths = img_paths;
    }

    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setLayer(String layer) {
        this.layer = layer;
    }

    public void setThirdCall(String thirdCall) {
        this.thirdCall = thirdCall;
    }

    public void setTotal_main_score(String total_main_score) {
        this.total_main_score = total_main_score;
    }

    public void setWap_url(String wap_url) {
        this.wap_url = wap_url;
    }

    /**
     * Static method that returns the constant 1 and does not depend on any instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
