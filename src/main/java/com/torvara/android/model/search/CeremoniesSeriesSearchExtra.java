/*
 * Pairs a price, kept as a String, with its Shop; both are null until their setters run.
 */
package com.torvara.android.model.search;

import unnamed.BaseModel;

public class CeremoniesSeriesSearchExtra extends BaseModel {

    private String price;
    private Shop shop;


    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }
}
