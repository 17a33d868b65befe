/*
 * Holds a wedding car order list reply: a code, a msg, a total kept as text, and the list of
 * orders. The list is null until set, so callers must check for null before iterating it.
 */
package com.torvara.android.model.weddingCar;

import java.util.List;
import unnamed.BaseModel;

public class WeddingCarOrderListModel extends BaseModel {

    private String code;
    private String msg;
    private String total;
    private List<WeddingCarOrderBean> orderList;


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<WeddingCarOrderBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<WeddingCarOrderBean> orderList) {
        this.orderList = orderList;
    }
}
