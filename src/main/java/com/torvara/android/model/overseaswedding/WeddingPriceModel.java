/*
 * Describes one price option of an overseas wedding offer. OverseasWeddingModel keeps a list of
 * these.
 */
package com.torvara.android.model.overseaswedding;

import unnamed.BaseModel;

public class WeddingPriceModel extends BaseModel {

    private String name;
    /**
     * displayPrice is text, shown as given. Nothing here parses or checks it as a number.
     */
    private String displayPrice;
    private String id;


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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
