/*
 * Holds zh and en variants of a menu title and of its content lines, with each language kept in
 * its own field.
 */
package com.torvara.android.model.hotel;

import java.util.ArrayList;
import unnamed.BaseModel;

public class MenuItemModel3 extends BaseModel {

    /**
     * Both content lists stay null until their setters run, and each is stored by reference as
     * passed in.
     */
    private ArrayList<String> content_zh;
    private ArrayList<String> content_en;
    private String title_zh;
    private String title_en;


    public ArrayList<String> getContent_zh() {
        return content_zh;
    }

    public void setContent_zh(ArrayList<String> content_zh) {
        this.content_zh = content_zh;
    }

    public void setContent_en(ArrayList<String> content_en) {
        this.content_en = content_en;
    }

    public void setTitle_zh(String title_zh) {
        this.title_zh = title_zh;
    }

    public void setTitle_en(String title_en) {
        this.title_en = title_en;
    }
}
