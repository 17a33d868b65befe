/*
 * Pairs a name with a displayPrice string; the price is kept as text and returned unchanged, with
 * no numeric parsing or formatting done here.
 */
package com.torvara.android.model.honeymoon;

import unnamed.BaseModel;

public class ItemPriceModel extends BaseModel {

    private String name;
    private String displayPrice;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public void setDisplayPrice(String displayPrice) {
        this.displayPrice = displayPrice;
    }
}
