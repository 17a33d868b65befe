package com.torvara.android.model.search;

import unnamed.BaseModel;

public class LvPaiSeriesSearchExtra extends BaseModel {

    private String price;
    private String shop;


    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShop() {
        return shop;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }
}
