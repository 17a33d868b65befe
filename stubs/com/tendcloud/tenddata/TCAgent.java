// Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata.TCAgent), which no package
// registry serves: page start/end tracking. Nothing is sent anywhere; the calls are logged.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public final class TCAgent {
    private static final String TAG = "TCAgent";

    private TCAgent() {
    }

    public static void onPageStart(Context context, String pageName) {
        Log.d(TAG, "page start " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.d(TAG, "page end " + pageName);
    }
}
