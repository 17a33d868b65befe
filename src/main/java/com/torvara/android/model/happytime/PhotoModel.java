/*
 * One photo: p_id, path, sign and sort, each a string.
 */
package com.torvara.android.model.happytime;

import unnamed.BaseModel;

public class PhotoModel extends BaseModel {

    private String p_id;
    private String path;
    private String sign;
    /**
     * sort is text, so ordering photos by it as strings puts "10" before "9" unless it is parsed
     * to a number first.
     */
    private String sort;


    public String getP_id() {
        return p_id;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
