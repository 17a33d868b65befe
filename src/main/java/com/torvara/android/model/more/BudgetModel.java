/*
 * Holds one budget line: a name, remark and cost, a url, a btn string and the btnVisible flag, all
 * set and read through plain accessors.
 */
package com.torvara.android.model.more;

import unnamed.BaseModel;

public class BudgetModel extends BaseModel {

    private String name;
    private String btn;
    private String remark;
    private String url;
    /**
     * Primitive boolean, so btnVisible reads false until set; it is stored apart from btn.
     */
    private boolean btnVisible;
    /**
     * cost is text and needs parsing before any sum.
     */
    private String cost;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBtn() {
        return btn;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isBtnVisible() {
        return btnVisible;
    }

    public void setBtnVisible(boolean btnVisible) {
        this.btnVisible = btnVisible;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }
}
