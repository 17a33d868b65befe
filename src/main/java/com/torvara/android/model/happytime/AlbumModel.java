/*
 * An album: a title, an h_id and the photos it holds as PhotoModel entries.
 */
package com.torvara.android.model.happytime;

import java.util.ArrayList;
import unnamed.BaseModel;

public class AlbumModel extends BaseModel {

    private String title;
    /**
     * setData keeps the ArrayList it is given and getData returns that same list, so edits through
     * either show in both.
     */
    private ArrayList<PhotoModel> data;
    private String h_id;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<PhotoModel> getData() {
        return data;
    }

    public void setData(ArrayList<PhotoModel> data) {
        this.data = data;
    }

    public String getH_id() {
        return h_id;
    }

    public void setH_id(String h_id) {
        this.h_id = h_id;
    }
}
