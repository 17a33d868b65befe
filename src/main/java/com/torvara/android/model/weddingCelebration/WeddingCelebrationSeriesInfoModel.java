/*
 * Holds eighteen public String fields describing a series, each with a setter and getter that only
 * store or return the field, extending BaseModel. WeddingCelebrationSeriesDetailModel keeps one
 * instance in seriesInfoModel. Every field starts as the empty string, so an unset field reads as
 * "" rather than null. A setter given null replaces that default, and the matching getter then
 * returns null.
 */
package com.torvara.android.model.weddingCelebration;

import unnamed.BaseModel;

public class WeddingCelebrationSeriesInfoModel extends BaseModel {

    /**
     * emcee through teamOther form the first group of fields; no field is checked for length or
     * content, so any text, including an empty string, is accepted.
     */
    public String emcee = "";
    public String makeup = "";
    public String shooting = "";
    public String cameraShooting = "";
    public String teamOther = "";
    /**
     * welcomeArea, ceremonyArea and weddingArea are independent fields; setting one leaves the
     * others unchanged.
     */
    public String welcomeArea = "";
    public String ceremonyArea = "";
    public String weddingArea = "";
    public String floriculture = "";
    public String stage = "";
    public String chetou = "";
    public String penghua = "";
    public String groomXionghua = "";
    public String xionghua = "";
    public String dengguang = "";
    public String zhuiguangdeng = "";
    public String paopaoji = "";
    /**
     * Stored like the others as a single string; nothing here splits it into separate entries.
     */
    public String additionProject = "";

    /**
     * The setter and getter pairs keep no other state, so calls may come in any order, and
     * repeated sets keep only the last value.
     */
    public void setEmcee(String emcee) {
        this.emcee = emcee;
    }
    public String getEmcee() {
        return emcee;
    }


    public void setMakeup(String makeup) {
        this.makeup = makeup;
    }

    public String getMakeup() {
        return makeup;
    }

    public void setShooting(String shooting) {
        this.shooting = shooting;
    }

    public String getShooting() {
        return shooting;
    }


    public void setCameraShooting(String cameraShooting) {
        this.cameraShooting = cameraShooting;
    }

    public String getCameraShooting() {
        return cameraShooting;
    }

    public void setTeamOther(String teamOther) {
        this.teamOther = teamOther;
    }

    public String getTeamOther() {
        return teamOther;
    }


    public void setWelcomeArea(String welcomeArea) {
        this.welcomeArea = welcomeArea;
    }

    public String getWelcomeArea() {
        return welcomeArea;
    }


    public void setCeremonyArea(String ceremonyArea) {
        this.ceremonyArea = ceremonyArea;
    }

    public String getCeremonyArea() {
        return ceremonyArea;
    }


    public void setWeddingArea(String weddingArea) {
        this.weddingArea = weddingArea;
    }

    public String getWeddingArea() {
        return weddingArea;
    }


    public void setFloriculture(String floriculture) {
        this.floriculture = floriculture;
    }

    public String getFloriculture() {
        return floriculture;
    }


    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getStage() {
        return stage;
    }


    public void setChetou(String chetou) {
        this.chetou = chetou;
    }

    public String getChetou() {
        return chetou;
    }


    public void setPenghua(String penghua) {
        this.penghua = penghua;
    }

    public String getPenghua() {
        return penghua;
    }


    public void setGroomXionghua(String groomXionghua) {
        this.groomXionghua = groomXionghua;
    }

    public String getGroomXionghua() {
        return groomXionghua;
    }


    public void setXionghua(String xionghua) {
        this.xionghua = xionghua;
    }

    public String getXionghua() {
        return xionghua;
    }


    public void setDengguang(String dengguang) {
        this.dengguang = dengguang;
    }

    public String getDengguang() {
        return dengguang;
    }


    public void setZhuiguangdeng(String zhuiguangdeng) {
        this.zhuiguangdeng = zhuiguangdeng;
    }

    public String getZhuiguangdeng() {
        return zhuiguangdeng;
    }


    public void setPaopaoji(String paopaoji) {
        this.paopaoji = paopaoji;
    }

    public String getPaopaoji() {
        return paopaoji;
    }


    public void setAdditionProject(String additionProject) {
        this.additionProject = additionProject;
    }

    public String getAdditionProject() {
        return additionProject;
    }
}
