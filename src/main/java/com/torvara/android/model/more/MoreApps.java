/*
 * Holds one app listing as five strings: title, comment, download, id and logo. Each field has a
 * plain getter and setter that store and return the value as given, without trimming or checking.
 * A field never set reads null.
 */
package com.torvara.android.model.more;

import unnamed.BaseModel;

public class MoreApps extends BaseModel {

    private String title;
    private String comment;
    private String download;
    private String id;
    private String logo;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
