package com.torvara.android.model.hotel;

import java.util.ArrayList;
import unnamed.BaseModel;

/**
 * Holds a coupon title, a list of content lines and the bAll flag, all set and read through plain
 * accessors.
 */
public class HotelCouponBean extends BaseModel {

    private String title;
    private ArrayList<String> contents;
    /**
     * Primitive boolean, so it reads false until setbAll(true) is called.
     */
    private boolean bAll;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<String> getContents() {
        return contents;
    }

    public void setContents(ArrayList<String> contents) {
        this.contents = contents;
    }

    public boolean isbAll() {
        return bAll;
    }

    public void setbAll(boolean bAll) {
        this.bAll = bAll;
    }
}
