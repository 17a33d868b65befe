package com.torvara.android.model.search;

import unnamed.BaseModel;

/**
 * The shop a series search result belongs to ("shop":{"id":..,"name":..} in the result json);
 * the search list shows its name and opens the business by its id.
 */
public class Shop extends BaseModel {

    private String id;
    private String name;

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
