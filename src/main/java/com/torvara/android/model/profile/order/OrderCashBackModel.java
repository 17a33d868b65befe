/*
 * Wraps a list of cashback records with a record count and a total amount, all set and read
 * through plain accessors.
 */
package com.torvara.android.model.profile.order;

import java.util.ArrayList;

import unnamed.BaseModel;

/**
 * 返现记录
 */
public class OrderCashBackModel extends BaseModel {

    /**
     * Both totals are text and are kept apart from the list; nothing ties total to
     * cashBackModels.size(), so the two can disagree.
     */
    public String total;//返现总条数
    public String cashBackTotal;//返现总金额
    public ArrayList<OrderCashBackItemModel> cashBackModels;// 返现记录

    public String getCashBackTotal() {
        return cashBackTotal;
    }

    public void setCashBackTotal(String cashBackTotal) {
        this.cashBackTotal = cashBackTotal;
    }

    public ArrayList<OrderCashBackItemModel> getCashBackModels() {
        return cashBackModels;
    }

    public void setCashBackModels(ArrayList<OrderCashBackItemModel> cashBackModels) {
        this.cashBackModels = cashBackModels;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
