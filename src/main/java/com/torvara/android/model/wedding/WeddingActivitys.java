/*
 * Holds name, title, icon and text Strings plus a texts list, each stored as given.
 */
package com.torvara.android.model.wedding;

import java.util.ArrayList;
import unnamed.BaseModel;

public class WeddingActivitys extends BaseModel {

    private String name;
    /**
     * The texts list and the single text field are set separately, so setting one leaves the other
     * as it was. getTexts returns this same list, not a copy.
     */
    private ArrayList<String> texts;
    private String title;
    private String icon;
    private String text;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<String> getTexts() {
        return texts;
    }

    public void setTexts(ArrayList<String> texts) {
        this.texts = texts;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
