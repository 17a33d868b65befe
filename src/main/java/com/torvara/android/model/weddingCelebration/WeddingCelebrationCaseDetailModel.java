package com.torvara.android.model.weddingCelebration;

import java.util.List;
import unnamed.BaseModel;

public class WeddingCelebrationCaseDetailModel extends BaseModel {

    private List<String> styleTags;
    private String address;
    private String subject;
    private String priceMin;
    private List<String> images;
    private String seriesName;
    private String seriesPriceDxl;
    private String seriesNum;
    private String bizName;
    private String name;
    private String thirdCall;
    private String bizLogo;
    private String layer;
    private String bizId;
    private String wapUrl;
    private String seriesId;
    private String bizScore;
    private String isFavorite;
    private String id;
    private String seriesPriceOpen;


    public List<String> getStyleTags() {
        return styleTags;
    }

    public void setStyleTags(List<String> styleTags) {
        this.styleTags = styleTags;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(String priceMin) {
        this.priceMin = priceMin;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getSeriesPriceDxl() {
        return seriesPriceDxl;
    }

    public void setSeriesPriceDxl(String seriesPriceDxl) {
        this.seriesPriceDxl = seriesPriceDxl;
    }

    public String getSeriesNum() {
        return seriesNum;
    }

    public void setSeriesNum(String seriesNum) {
        this.seriesNum = seriesNum;
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThirdCall() {
        return thirdCall;
    }

    public void setThirdCall(String thirdCall) {
        this.thirdCall = thirdCall;
    }

    public String getBizLogo() {
        return bizLogo;
    }

    public void setBizLogo(String bizLogo) {
        this.bizLogo = bizLogo;
    }

    public String getLayer() {
        return layer;
    }

    public void setLayer(String layer) {
        this.layer = layer;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getWapUrl() {
        return wapUrl;
    }

    public void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getBizScore() {
        return bizScore;
    }

    public void setBizScore(String bizScore) {
        this.bizScore = bizScore;
    }

    public String getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSeriesPriceOpen(String seriesPriceOpen) {
        this.seriesPriceOpen = seriesPriceOpen;
    }
}
