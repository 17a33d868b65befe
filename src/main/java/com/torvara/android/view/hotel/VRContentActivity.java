/*
 * Shows a VR page in a web view, using a URL from the intent, with "chrome" removed from the user
 * agent in three letter cases. The right-side image area gets a click handler. The web view is
 * destroyed either when the activity is destroyed or through the static releaseWebView accessor.
 */
package com.torvara.android.view.hotel;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.webview.BaseWebView;

import unnamed.RightImgClickListener;

public class VRContentActivity extends BaseActivity {

    public BaseWebView webView;
    public LinearLayout rightImgLayout;

    // Static accessor for use from other classes
    public static void releaseWebView(VRContentActivity activity) {
        activity.destroyWebView();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.hotel_vr_content_layout);

        webView = (BaseWebView)findViewById(R.id.webView);
        rightImgLayout = (LinearLayout)findViewById(R.id.right_img);

        Bundle bun = getIntent().getExtras();
        // Without extras no page is loaded, but the click handler below is still attached.
        if (bun != null) {
            String url = bun.getString("url");
            WebSettings settings = webView.getSettings();
            String userAgent = settings.getUserAgentString();
            // Removes every occurrence of the lower, capitalized and upper-case spellings only. A
            // mixed form such as "cHrome" is left as it is.
            userAgent = userAgent.replace("chrome", "").replace("Chrome", "").replace("CHROME", "");
            // Set before loadUrl so that the first request already carries the changed user agent.
            settings.setUserAgentString(userAgent);
            webView.loadUrl(url);
        }

        rightImgLayout.setOnClickListener(new RightImgClickListener(this));
    }

    @Override
    public void onDestroy() {
        // The WebView is kept across stops so a page left behind and then returned to is still
        // shown; it is destroyed with the activity.
        destroyWebView();
        super.onDestroy();
    }

    public final void destroyWebView() {
        webView.destroy();
    }

    @Override
    public Object initAnalyticsScreenName()
    {
        return "VRContentActivity";
    }
}
