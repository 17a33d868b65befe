/*
 * Groups worksFeature, worksType, bizId and currentPage with datas, a list of TravelWorksModel
 * entries.
 */
package com.torvara.android.model.travel;

import java.util.ArrayList;
import unnamed.BaseModel;

public class WorksParamModel extends BaseModel {

    private String worksFeature;
    private String worksType;
    /**
     * An int that reads 0 until set. Nothing in this class advances it, so callers move it from
     * page to page themselves.
     */
    private int currentPage;
    /**
     * Null until setDatas runs; the getter returns this same list, not a copy.
     */
    private ArrayList<TravelWorksModel> datas;
    private String bizId;


    public String getWorksFeature() {
        return worksFeature;
    }

    public void setWorksFeature(String worksFeature) {
        this.worksFeature = worksFeature;
    }

    public String getWorksType() {
        return worksType;
    }

    public void setWorksType(String worksType) {
        this.worksType = worksType;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public ArrayList<TravelWorksModel> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<TravelWorksModel> datas) {
        this.datas = datas;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }
}
