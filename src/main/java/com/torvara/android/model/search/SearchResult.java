/*
 * Describes one search hit with string fields for its kinds, image, name, region, id and a json
 * text, plus an untyped payload. All of them are stored as given and start out null.
 */
package com.torvara.android.model.search;

import unnamed.BaseModel;

public class SearchResult extends BaseModel {

    private String serviceType;
    private String classType;
    private String image;
    private String name;
    /**
     * Typed as Object, so readers must cast it to the type they expect; nothing here checks that
     * it agrees with serviceType or classType.
     */
    private Object dataObject;
    private String region;
    private String id;
    /**
     * Kept apart from dataObject, so setting one does not update the other.
     */
    private String json;


    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getDataObject() {
        return dataObject;
    }

    public void setDataObject(Object dataObject) {
        this.dataObject = dataObject;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
