package com.torvara.android.host;

import android.content.SharedPreferences;

import com.torvara.android.BaseApplication;

/**
 * The app's Application as the Robolectric host starts it: before the app's own start-up runs, it
 * points the app's own settings at the backend stand-in (prefs proxy_ip/proxy_port of the
 * "default" file that PrefsStore reads, and force_http so every base URL is plain http), and the
 * JVM's proxy properties for code that opens its own connections.
 */
public class HostApplication extends BaseApplication {

    @Override
    public void onCreate() {
        int port = AppHost.backendPort();
        SharedPreferences prefs = getSharedPreferences("default", MODE_PRIVATE);
        prefs.edit()
                .putString("proxy_ip", "127.0.0.1")
                .putInt("proxy_port", port)
                .putBoolean("force_http", true)
                .commit();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        super.onCreate();
    }

    /**
     * The host ends each test's app here: the replies to the requests the test left open land
     * while the app is still up, not in the next test's start, before its app exists.
     */
    @Override
    public void onTerminate() {
        AppHost.settle(5000);
        super.onTerminate();
    }
}
