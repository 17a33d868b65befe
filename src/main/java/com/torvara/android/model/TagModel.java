/*
 * A tag record held as plain strings plus a list of image addresses; getters and setters read and
 * write the fields directly, with no checks or conversion.
 */
package com.torvara.android.model;

import java.util.List;
import unnamed.BaseModel;

public class TagModel extends BaseModel {

    private String url;
    private String update_time;
    /**
     * setImgs stores the list it is given, so later changes to that list show through getImgs.
     */
    private List<String> imgs;
    private String name;
    /**
     * Kept apart from name; neither setter fills the other.
     */
    private String name1;
    private String category_id;
    private String id;
    /**
     * type, version and update_time are strings, so any numeric or date meaning is left to the
     * code that reads them.
     */
    private String type;
    private String version;


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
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

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
