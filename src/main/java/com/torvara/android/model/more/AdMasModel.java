/*
 * Serves both as a single ad entry, with title, subTitle, imageUrl, target, link, id, type and
 * amId, and as a holder of a nested list of AdMasModel entries. Each field is either a string or
 * that list, set and read through plain accessors with no checks.
 */
package com.torvara.android.model.more;

import java.util.ArrayList;
import unnamed.BaseModel;

public class AdMasModel extends BaseModel {

    /**
     * The list holds the same type, so an entry can nest further entries. It is null until
     * setAdMasModels is called and keeps the list passed in.
     */
    private ArrayList<AdMasModel> adMasModels;
    private String title;
    private String target;
    private String subTitle;
    private String imageUrl;
    private String id;
    private String type;
    private String amId;
    private String link;


    public ArrayList<AdMasModel> getAdMasModels() {
        return adMasModels;
    }

    public void setAdMasModels(ArrayList<AdMasModel> adMasModels) {
        this.adMasModels = adMasModels;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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

    public String getAmId() {
        return amId;
    }

    public void setAmId(String amId) {
        this.amId = amId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
