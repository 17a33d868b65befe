// Stand-in for the TalkingData Ad Tracking SDK (com.tendcloud.appcpa.Order), which no package
// registry serves: an order reported with onPlaceOrder.
package com.tendcloud.appcpa;

public class Order {
    public final String orderId;
    public final int total;
    public final String currencyType;

    private Order(String orderId, int total, String currencyType) {
        this.orderId = orderId;
        this.total = total;
        this.currencyType = currencyType;
    }

    public static Order createOrder(String orderId, int total, String currencyType) {
        return new Order(orderId, total, currencyType);
    }

    @Override
    public String toString() {
        return orderId + " " + total + " " + currencyType;
    }
}
