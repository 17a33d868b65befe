/*
 * An entry on the honeymoon index: name, price, background and id, all strings with plain
 * accessors.
 */
package com.torvara.android.model.honeymoon;

import unnamed.BaseModel;

public class HoneyMoonIndexModel extends BaseModel {

    private String name;
    /**
     * Price is text; any formatting or arithmetic is left to the reader of the model.
     */
    private String price;
    private String background;
    private String id;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
