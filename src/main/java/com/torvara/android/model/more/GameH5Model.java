/*
 * Holds one game entry as an id, image, name, url and an int status, each with a plain getter and
 * setter. Status reads 0 until it is set, and the string fields read null.
 */
package com.torvara.android.model.more;

import unnamed.BaseModel;

public class GameH5Model extends BaseModel {

    private String id;
    private String image;
    private String name;
    private int status;
    private String url;
    /**
     * imguri and bIsNetUrl have setters but no getters in this class, so nothing declared here
     * ever reads them back. Until set they hold 0 and false.
     */
    private int imguri;
    private boolean bIsNetUrl;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImguri(int imguri) {
        this.imguri = imguri;
    }

    public void setbIsNetUrl(boolean bIsNetUrl) {
        this.bIsNetUrl = bIsNetUrl;
    }
}
