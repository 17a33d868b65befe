/*
 * Holds a list of honeymoon orders together with code, msg, total and bizName, each stored as
 * given through its setter. The nested HoneymoonOrderItemModel carries the fields of a single
 * entry in orderList, and both types extend BaseModel. Nothing here validates, parses or copies
 * values, so what a caller sets is exactly what the getters later return.
 */
package com.torvara.android.model.honeymoon;

import java.util.List;

import unnamed.BaseModel;

// HANDEDITED
public class HoneymoonOrderListModel extends BaseModel {

    private String code;
    private String msg;
    /**
     * Primitive int, so it reads 0 until setTotal is called. It is set independently of orderList
     * and is not derived from that list's size.
     */
    private int total;
    private String bizName;
    /**
     * Stays null until setOrderList is called. The setter keeps the caller's list reference, so
     * later changes to that list show through getOrderList.
     */
    private List<HoneymoonOrderItemModel> orderList;


    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public List<HoneymoonOrderItemModel> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<HoneymoonOrderItemModel> orderList) {
        this.orderList = orderList;
    }

    /**
     * Static nested class, so entries can be created without an outer HoneymoonOrderListModel
     * instance. Every field is a String, including the numeric-looking ones.
     */
    public static class HoneymoonOrderItemModel extends BaseModel {
        private String orderId;
        private String orderNo;
        private String createTime;
        private String status;
        private String sku_name;
        private String plan_id;
        private String plan_name;
        /**
         * price, num, totalAmount and paidAmount are held as text, so any sum or comparison needs
         * parsing by the caller, and a value that is not a number only surfaces there.
         */
        private String price;
        private String num;
        private String totalAmount;
        private String paidAmount;
        private String img;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSku_name() {
            return sku_name;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }

        public String getPlan_id() {
            return plan_id;
        }

        public void setPlan_id(String plan_id) {
            this.plan_id = plan_id;
        }

        public String getPlan_name() {
            return plan_name;
        }

        public void setPlan_name(String plan_name) {
            this.plan_name = plan_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getPaidAmount() {
            return paidAmount;
        }

        public void setPaidAmount(String paidAmount) {
            this.paidAmount = paidAmount;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
