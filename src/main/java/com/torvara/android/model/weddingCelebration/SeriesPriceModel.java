/*
 * Holds one series price entry as three strings: id, name and price. None of them is parsed, and
 * each is null until its setter runs.
 */
package com.torvara.android.model.weddingCelebration;

import unnamed.BaseModel;

public class SeriesPriceModel extends BaseModel {

    private String price;
    private String id;
    private String name;


    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
