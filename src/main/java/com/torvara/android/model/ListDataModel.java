/*
 * One page of a paged list: the overall count, the page number and page count, and that page's
 * items.
 */
package com.torvara.android.model;

import java.util.List;
import unnamed.BaseModel;

public class ListDataModel extends BaseModel {

    private int total;
    private int curPageNo;
    private int totalPage;
    /**
     * Typed as List<?>, so readers must cast each element to the type the page holds.
     */
    private List<?> data;


    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCurPageNo() {
        return curPageNo;
    }

    public void setCurPageNo(int curPageNo) {
        this.curPageNo = curPageNo;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<?> getData() {
        return data;
    }

    public void setData(List<?> data) {
        this.data = data;
    }
}
