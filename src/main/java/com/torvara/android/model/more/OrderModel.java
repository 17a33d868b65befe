package com.torvara.android.model.more;

import unnamed.BaseModel;

/**
 * Carries an order reply: a code and msg pair, the order_id, and two flags.
 */
public class OrderModel extends BaseModel {

    private String code;
    private String msg;
    private String order_id;
    /**
     * newOrder and newUser can be set but not read through this class, and both stay false until a
     * setter runs.
     */
    private boolean newOrder;
    private boolean newUser;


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

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setNewOrder(boolean newOrder) {
        this.newOrder = newOrder;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }
}
