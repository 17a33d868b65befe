/*
 * Describes a search tag by id, name, url and type. It is either built empty and filled through
 * setters, or given all four values at once.
 */
package com.torvara.android.model.hotel;

import unnamed.BaseModel;

public class SearchTag extends BaseModel {

    private String url;
    private String name;
    private String id;
    private String type;

    public SearchTag() {
    }

    /**
     * Parameters come in the order id, name, url, type, which differs from the field order, so
     * positional callers must match this signature.
     */
    public SearchTag(String id, String name, String url, String type) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.type = type;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
