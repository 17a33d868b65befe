/*
 * Holds a list of item strings, a title and an info string, each assigned as given through its
 * setter.
 */
package com.torvara.android.model.hotel;

import java.util.ArrayList;
import unnamed.BaseModel;

public class Model extends BaseModel {

    /**
     * Null until setItem is called; the caller's list is kept by reference.
     */
    private ArrayList<String> item;
    private String title;
    private String info;


    public ArrayList<String> getItem() {
        return item;
    }

    public void setItem(ArrayList<String> item) {
        this.item = item;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
