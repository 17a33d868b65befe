/*
 * A selectable honeymoon feature with an icon resource or image address, a name, a ticked state, a
 * loaded flag and a value, held through plain accessors.
 */
package com.torvara.android.model.honeymoon;

import unnamed.BaseModel;

public class HoneymoonFeatureModel extends BaseModel {

    /**
     * An Android resource id; 0 when the model is built with the empty constructor.
     */
    private int imgResId;
    private String name;
    /**
     * Starts as the constructor's argument; setStatus changes it afterwards.
     */
    private boolean status;
    /**
     * Neither constructor sets load, so it starts false.
     */
    private boolean load;
    private String imgUrl;
    private String value;

    /**
     * Leaves every field at its default: null strings, a 0 resource id and false flags.
     */
    public HoneymoonFeatureModel() {
    }

    /**
     * @param value what the order sends for this feature when it is ticked
     */
    public HoneymoonFeatureModel(int imgResId, String name, String imgUrl, boolean status, String value) {
        this.imgResId = imgResId;
        this.name = name;
        this.imgUrl = imgUrl;
        this.status = status;
        this.value = value;
    }


    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isLoad() {
        return load;
    }

    public void setLoad(boolean load) {
        this.load = load;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
