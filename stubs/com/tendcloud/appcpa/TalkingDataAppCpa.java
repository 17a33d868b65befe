// Stand-in for the TalkingData Ad Tracking SDK (com.tendcloud.appcpa.TalkingDataAppCpa), which no
// package registry serves: register, login, order and payment events. Nothing is sent anywhere; the
// calls are logged.
package com.tendcloud.appcpa;

import android.util.Log;

public final class TalkingDataAppCpa {
    private static final String TAG = "TalkingDataAppCpa";

    private TalkingDataAppCpa() {
    }

    public static void onRegister(String accountId) {
        Log.d(TAG, "register " + accountId);
    }

    public static void onLogin(String accountId) {
        Log.d(TAG, "login " + accountId);
    }

    public static void onPlaceOrder(String accountId, Order order) {
        Log.d(TAG, "order " + accountId + " " + order);
    }

    public static void onOrderPaySucc(String accountId, String orderId, int amount, String currencyType,
            String payType) {
        Log.d(TAG, "paid " + accountId + " " + orderId + " " + amount + " " + currencyType + " " + payType);
    }
}
