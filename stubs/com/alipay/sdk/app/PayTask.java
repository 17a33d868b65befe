// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask, alipaySdk.jar), which no package
// registry serves. It pays nothing: pay() answers at once with Alipay's "user cancelled" result,
// resultStatus 6001, in the SDK's own result format.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public static final String CANCELLED =
            "resultStatus={6001};memo={用户取消};result={}";

    public PayTask(Activity activity) {
    }

    /** Blocking in the SDK (call it off the main thread); here it returns at once. */
    public String pay(String orderInfo, boolean showPayLoading) {
        return CANCELLED;
    }
}
