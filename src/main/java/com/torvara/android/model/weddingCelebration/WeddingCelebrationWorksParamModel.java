package com.torvara.android.model.weddingCelebration;

import java.util.ArrayList;
import unnamed.BaseModel;

public class WeddingCelebrationWorksParamModel extends BaseModel {

    private ArrayList<WeddingCelebrationCaseListModel> datas;
    private String style;
    private String bizId;
    private String colors;
    private String sort;
    private String priceMax;
    private String priceMin;


    public ArrayList<WeddingCelebrationCaseListModel> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<WeddingCelebrationCaseListModel> datas) {
        this.datas = datas;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getColors() {
        return colors;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setPriceMax(String priceMax) {
        this.priceMax = priceMax;
    }

    public String getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(String priceMin) {
        this.priceMin = priceMin;
    }

    private int currentPage;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getStyle() {
        return style;
    }

    public String getPriceMax() {
        return priceMax;
    }
}
