/*
 * A WebView subclass that tags every load for the app's mobile site and bridges page script to
 * native screens. Both constructors run initializeOptions, which applies the settings, installs
 * the two clients and exposes this object to script as "android". Loads go through loadUrl, which
 * appends app, tracking and user-line parameters. shouldOverrideUrlLoading sends tapped links to
 * dialers, external apps, a native thread screen or the deep-link router, and otherwise back
 * through loadUrl. File inputs go through UploadHandler2, which starts pickers with request code
 * FILE_SELECTED; the host activity must pass those results to the handler's onActivityResult.
 */
package com.torvara.android.widget.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.torvara.android.BaseActivity;
import com.torvara.android.BaseApplication;
import com.torvara.android.view.social.ThreadDetailActivity;

import java.io.File;

import unnamed.DatabaseUtil;
import unnamed.RequestCallback3;
import unnamed.AppConfig;
import unnamed.DeepLinkRouter;
import unnamed.WebViewCallback;
import unnamed.JavascriptRunnable;
import unnamed.AlertConfirmListener;
import unnamed.PermissionConfig;
import unnamed.PrefsStore;
import unnamed.ChannelHelper;
import unnamed.UserSession;

public class BaseWebView extends WebView {

    /**
     * Request code that UploadHandler2.launchIntent uses for every picker it starts; the host
     * activity matches on it to route the result back to mUploadHandler.
     */
    public final static int FILE_SELECTED = 4;

    public final static String IGNORE_BACK_REDIRECT = "ignore_back_redirect";

    /**
     * A new handler replaces this one on each file-chooser request, so camera path and flags from
     * an earlier upload never carry over; it is null until a page first asks for a file.
     */
    public UploadHandler2 mUploadHandler;

    /**
     * Several paths cast this to Activity or BaseActivity, and the upload handler casts without
     * checking, so file uploads need an Activity context.
     */
    public Context mContext;

    public BaseWebView.PageFinishedListener onPageFinishedLisener;

    public BaseWebView.ParseCallback parseHtmlCallback;

    public BaseWebView.ParseCallback parseImgCallback;

    public String parseTag;

    public BaseWebView.LoadProgressListener onLoadProgressListener;

    /**
     * When true, ordinary links are left for the WebView to load itself instead of being re-issued
     * through loadUrl.
     */
    public boolean ignoreBackRedirect;

    public BaseWebView(Context context) {
        super(context);
        this.mContext = context;
        initializeOptions();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initializeOptions();
    }

    /**
     * 添加user_line到url中和判断http开头的大道溪的页面
     */
    private String appendUserLine(String url) {
        // Only URLs that begin with the exact http mobile-site prefix get the parameter, and the
        // separator depends on whether a query already exists. Example: ".../a" becomes
        // ".../a?user_line=<encoded>", while ".../a?x=1" becomes ".../a?x=1&user_line=<encoded>".
        if (url.startsWith("http://m.torvara.com/")) {
            if (url.indexOf("?") > 0) {
                url += "&user_line=" + Uri.encode(UserSession.getUserLine());
            } else {
                url += "?user_line=" + Uri.encode(UserSession.getUserLine());
            }
        }
        return url;
    }

    /**
     * Called once from each constructor before any load, so every instance starts with the same
     * cache, script, cookie and user-agent setup.
     */
    private void initializeOptions() {
        // 设置背景色
        this.setBackgroundColor(Color.parseColor("#f0f0f0"));

        // Exposes this object's @JavascriptInterface methods, including those a subclass adds, to
        // page script as window.android; script calls arrive on a background thread, not the UI
        // thread.
        this.addJavascriptInterface(BaseWebView.this, "android");
        // The app cache configured below is capped at 1024 * 1024 * 8 = 8,388,608 bytes and is
        // stored in the application's cache directory.
        WebSettings webSettings = this.getSettings();
        //设置是否开启DOM存储API权限，默认false，未开启，设置为true，WebView能够使用DOM storage API    
        webSettings.setDomStorageEnabled(true);
        // 开启应用缓存
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = mContext.getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true);
        // 设置 WebView 是否使用应用缓存 API，默认false，未启用，设置为true启用，WebView 使用HTML5 Application Caches API
        webSettings.setAppCacheEnabled(true);
        // 隐藏滚动条
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
        // Installs the link router; without it, taps would navigate inside the view and skip the
        // query parameters that loadUrl adds.
        this.setWebViewClient(new CustomWebViewClient());

        // 不使用缓存
        this.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //H5拍照
        this.setWebChromeClient(new MyWebChromeClient());

        // Keeps the stock user agent and appends a space plus four values joined by "#": the
        // platform, DatabaseUtil.getNewDbVersion(), the client info and
        // DatabaseUtil.getDeviceQx().
        this.getSettings().setUserAgentString(
                                              this.getSettings().getUserAgentString() + " "
                                                      + ChannelHelper.getPlatform() + "#" + DatabaseUtil.getNewDbVersion() + "#" + ChannelHelper.getClientInfo() + "#"
                                                      + DatabaseUtil.getDeviceQx());

        //启用js使用
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(true);

        // Cookie acceptance is process-wide through the CookieManager singleton, which
        // syncLoginCookie also fills.
        CookieManager.getInstance().setAcceptCookie(true);

        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setSupportZoom(true);

        this.setLongClickable(true);
        this.setScrollbarFadingEnabled(true);
        this.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        this.setDrawingCacheEnabled(true);

        webSettings.setDatabaseEnabled(true);
    }

    /**
     * 同步cookie
     */
    public static void syncLoginCookie() {
        // Reads the stored login cookie string and splits it on ";" so that each piece is set as a
        // separate cookie.
        String loginCookieStr = PrefsStore.getInstance().getString("login_cookie", "");
        String[] coolies = loginCookieStr.split(";");
        if (coolies == null || coolies.length == 0) {
            return;
        }

        // Every existing cookie is cleared before the stored pieces are written, not only the
        // login ones.
        CookieManager cookieManager = CookieManager.getInstance();
        Log.e("devtest", "--------------同步cookie");
        // Lollipop and later clear cookies with the asynchronous removeAllCookies. Older releases
        // need a CookieSyncManager instance to exist before CookieManager is used, and then use
        // the synchronous removeAllCookie.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(null);
        } else {
            CookieSyncManager.createInstance(BaseApplication.getInstance());

            cookieManager.removeAllCookie();
        }

        for (final String item : coolies) {
            // Each piece is set under the dotted domain, so the site's subdomains receive it as
            // well.
            cookieManager.setCookie(".torvara.com", item);
        }
    }

    /**
     * js方法给客户端回调
     * 
     * @param action
     *            调用类中方法
     * @param callback
     *            回调
     */
    @JavascriptInterface
    public void callBack(String action, String callback) {
        // Maps the page's action name to the flags for getMobileAndUserId and passes along the
        // script's callback name; an unrecognized action does nothing. "login" and "getMobile"
        // send the same flags.
        if ("getIdMobileCity".equals(action)) {
            getMobileAndUserId(true, false, callback); // 参数为：是否发送发送地区信息，isLogin（即是否触发登录）
        } else if ("login".equals(action)) {
            getMobileAndUserId(true, true, callback);
        } else if ("register".equals(action)) {
            getMobileAndUserId(false, true, callback);
        } else if ("getMobile".equals(action)) {
            getMobileAndUserId(true, true, callback); // 参数为：是否发送发送地区信息，isLogin（即是否触发登录
        }
    }

    /**
     * Asks UserSession for the user info, with isNeedCity deciding whether region data is
     * requested; the answer reaches the page through a WebViewCallback built from this view and
     * the script's callback name.
     */
    private void getMobileAndUserId(boolean isNeedCity, boolean isNeedLogin, String callback) {
        UserSession.requestUserInfo(mContext, new WebViewCallback(this, callback), isNeedCity);
    }

    /**
     * 调用js
     * 
     * @param function
     */
    public void callJavascript(String function) {
        // Bridge methods run off the UI thread, but WebView calls must run on it, so the script
        // call is posted to this view's message queue and runs later on the UI thread.
        this.post(new JavascriptRunnable(this, function));
    }

    @Override
    public void loadUrl(String url) {
        String isAppTag;

        // 先判断是否带?字符
        if (!url.contains("?")) {
            isAppTag = "?isapp=1&platform=" + ChannelHelper.getPlatform();
        } else {
            isAppTag = "&isapp=1&platform=" + ChannelHelper.getPlatform();
        }

        // Skips the block when the URL already ends with exactly this text.
        if (!url.startsWith("file:///android_asset") && !url.startsWith("javascript")
            && !url.endsWith(isAppTag)) {
            url += isAppTag;
        }
        // The "?" check is repeated because the app tag above may have just added one, in which
        // case the utm block starts with "&".
        String utmCampaignStr;
        // 添加utm补码
        if (!url.contains("?")) {
            utmCampaignStr = "?utm_source=APP&utm_medium=Android&utm_campaign="
                             + ChannelHelper.getChannel() + "&utm_content=" + AppConfig.getUtmContent();
        } else {
            utmCampaignStr = "&utm_source=APP&utm_medium=Android&utm_campaign="
                             + ChannelHelper.getChannel() + "&utm_content=" + AppConfig.getUtmContent();
        }
        if (!url.startsWith("file:///android_asset") && !url.startsWith("javascript")
            && !url.endsWith(utmCampaignStr)) {
            url += utmCampaignStr;
        }

        // 添加user_line
        url = appendUserLine(url);
        // appendUserLine runs last and sees the query that the earlier steps built, so on
        // mobile-site pages it joins with "&".
        super.loadUrl(url);
    }

    /**
     * Bridge entry through which page script hands back HTML; it runs on the bridge thread, and
     * the data is dropped when no callback is set.
     */
    @JavascriptInterface
    public void parseHtmlData(String html) {
        if (parseHtmlCallback != null) {
            parseHtmlCallback.accept(html);
        }
    }

    /**
     * Same pattern as parseHtmlData, but for the image URL string, delivered to parseImgCallback
     * on the bridge thread.
     */
    @JavascriptInterface
    public void parseImgData(String imgUrlStr) {
        if (parseImgCallback != null) {
            parseImgCallback.accept(imgUrlStr);
        }
    }

    /**
     * Routes link taps and reports each finished page to onPageFinishedLisener.
     */
    private class CustomWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (onPageFinishedLisener != null) {
                onPageFinishedLisener.onPageFinished2();
            }
        }

        /**
         * URLs with these prefixes are handed to another app through ACTION_VIEW rather than
         * loaded here.
         */
        public final boolean isExternalScheme(String url) {
            return url.startsWith("vnd.") || url.startsWith("rtsp://")
                   || url.startsWith("itms://") || url.startsWith("itpc://");
        }

        /**
         * Returns true, which tells the WebView not to load the URL itself, on every path except
         * the plain-link case with ignoreBackRedirect set. Exceptions, such as no app being able
         * to handle startActivity, are printed and the link still counts as handled.
         */
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            // The hit test reflects what the user last touched, which is how an email link is
            // recognised without inspecting the URL text.
            WebView.HitTestResult hitTestResult = view.getHitTestResult();
            // The user line is added before any branch runs, so every branch, including the
            // external-app intents, sees the modified URL.
            url = appendUserLine(url);

            try {

                if (isExternalScheme(url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                    mContext.startActivity(intent);
                } else if (url.startsWith("tel:")) {
                    // tel: links open the dialer with the number filled in, rather than placing a
                    // call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));

                    mContext.startActivity(intent);
                } else if (hitTestResult != null && hitTestResult.getType() == WebView.HitTestResult.EMAIL_TYPE) {
                    //邮箱链接
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    mContext.startActivity(intent);
                } else if (url.startsWith("taobao") || url.startsWith("tmall")) {
                    //判断淘宝天猫链接
                    return true;
                } else if (url.contains("//bbs.torvara.com/thread-")) {
                    // Skips past the 25-character marker that contains() found, keeping the rest
                    // of the path. Example: ".../thread-123-1-1.html" leaves "123-1-1.html", and
                    // the text before its first "-" gives tid "123".
                    String threadPath = url.substring(url.indexOf("//bbs.torvara.com/thread-") + 25);
                    // If no "-" follows, indexOf returns -1 and substring throws; the catch below
                    // swallows it, and the link is consumed without opening anything.
                    String tid = threadPath.substring(0, threadPath.indexOf("-"));
                    Intent intent = new Intent(mContext, ThreadDetailActivity.class);
                    intent.putExtra("tid", tid);
                    mContext.startActivity(intent);
                } else if (url.startsWith("torvara:")) {
                    // Custom-scheme links go to DeepLinkRouter only when the hosting context
                    // implements RequestCallback3; other contexts drop them while still returning
                    // true. A "close=1" anywhere in the URL also finishes that activity after
                    // routing.
                    if (mContext instanceof RequestCallback3) {
                        DeepLinkRouter.openUri((RequestCallback3) mContext,
                                               mContext, Uri.parse(url),
                                               new String[] { null });
                        if (url.contains("close=1")) {
                            ((RequestCallback3) mContext).finishActivity();
                        }
                    }
                } else {
                    // With ignoreBackRedirect set, returning false lets the WebView load the
                    // original request URL itself, without the user line added above and without
                    // loadUrl's tags.
                    if (BaseWebView.this.ignoreBackRedirect) {
                        return false;
                    } else {
                        // view is the WebView this client is installed on, so the call goes
                        // through the overridden loadUrl and gains the query tags.
                        view.loadUrl(url);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }
    }

    public LoadProgressListener getOnLoadProgressListener() {
        return onLoadProgressListener;
    }

    public void setOnLoadProgressListener(LoadProgressListener onLoadProgressListener) {
        this.onLoadProgressListener = onLoadProgressListener;
    }

    /**
     * Handles file inputs, script alerts and load progress for the view.
     */
    private class MyWebChromeClient extends WebChromeClient {

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, "");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooser(uploadMsg, "", "filesystem");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                    String capture) {
            // A fresh handler per request means the open() guard against an outstanding callback
            // starts clear each time.
            mUploadHandler = new UploadHandler2();
            mUploadHandler.open(uploadMsg, acceptType, capture);
        }

        // 控制alert
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // 如果webview设置了onJsAlert则alert方法需要自己重写
            if (mContext instanceof BaseActivity) {
                // With a BaseActivity host, the alert becomes a dialog that cannot be cancelled
                // and whose OK listener receives the JsResult. Returning true tells the WebView
                // the alert is handled, and the page stays paused until that result is confirmed.
                BaseActivity activity = (BaseActivity) mContext;
                new AlertDialog.Builder(activity).setTitle("提示").setMessage(message)

                        .setPositiveButton(android.R.string.ok, new AlertConfirmListener(this, result))
                        .setCancelable(false).create().show();
                return true;
            }

            // Other contexts fall back to the WebView's default alert handling.
            return super.onJsAlert(view, url, message, result);
        }

        // 回调加载进度
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100, and the listener is called before the default
            // handling.
            if (onLoadProgressListener != null) {
                onLoadProgressListener.onProgress(newProgress);
            }

            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * 用于抽取文件后上传
     * 
     */
    public class UploadHandler2 {
        /*
         * The Object used to inform the WebView of the file to upload.
         */
        public ValueCallback<Uri> uploadCallback;

        /**
         * createCameraIntent sets this to the file the camera app was asked to write;
         * onActivityResult reads it when the camera returns RESULT_OK without an intent.
         */
        public String cameraFilePath;

        /**
         * Set once a value has been delivered to uploadCallback.
         */
        public boolean valueReceived;

        /**
         * Set when launchIntent fell back to the generic chooser; a cancel from that chooser then
         * returns without delivering anything and clears the flag.
         */
        public boolean captureFallback;

        /**
         * Takes the result of the FILE_SELECTED request. Example: the camera saves a photo and
         * returns RESULT_OK with a null intent, so the stored camera file becomes a URI, is
         * announced to the media scanner and is delivered; a plain cancel delivers null.
         */
        public void onActivityResult(int resultCode, Intent intent) {
            if (resultCode == Activity.RESULT_CANCELED && captureFallback) {
                captureFallback = false;
                return;
            } else {
                Uri result = null;
                if (intent != null && resultCode == Activity.RESULT_OK) {
                    result = intent.getData();
                }
                // As we ask the camera to save the result of the user taking 
                // a picture, the camera application does not return anything other 
                // than RESULT_OK.So we need to check whether the file we expected 
                // was written to disk in the in the case that we
                // did not get an intent returned but did get a RESULT_OK. If it was, 
                // we assume that this result has came back from the camera.
                if (result == null && intent == null && resultCode == Activity.RESULT_OK) {
                    File cameraFile = new File(cameraFilePath);
                    if (cameraFile.exists()) {
                        // A media-scanner broadcast follows, so the media store indexes the new
                        // photo.
                        result = PermissionConfig.getInstance().getUriForFile(cameraFile);
                        Activity activity = (Activity) mContext;
                        // 通知媒体库更新
                        activity.sendBroadcast(new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
                    }
                }
                // Passes null when nothing was picked; the WebView does not finish the file input
                // until this callback receives a value.
                uploadCallback.onReceiveValue(result);
                valueReceived = true;
                captureFallback = false;
            }
        }

        public void open(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            if (uploadCallback != null) {
                return;
            }

            uploadCallback = uploadFile;

            // 判断acceptType
            String[] acceptTypes = acceptType.split(";");
            String accept = acceptTypes[0];
            String capture2 = "filesystem";
            // A non-empty capture argument overrides the "filesystem" default.
            if (capture.length() > 0) {
                capture2 = capture;
            }
            // Only when the capture argument is "filesystem" can a "capture=..." token inside
            // acceptType replace it; if there are several such tokens, the last one wins.
            if (capture.equals("filesystem")) {
                for (String acceptT : acceptTypes) {
                    String[] split = acceptT.split("=");
                    if (split.length == 2) {
                        if ("capture".equals(split[0])) {
                            capture2 = split[1];
                        }
                    }

                }

            }

            // Cleared so that a path from an earlier camera intent is not reused; the intents
            // built below set it again whenever they include a camera capture.
            cameraFilePath = null;

            // For image, video and audio, a matching capture value opens the capture app directly.
            // Otherwise a chooser offers capture as an initial option, with a content picker of
            // that type as its main target. Any other MIME type falls through to the generic
            // chooser.
            if (accept.equals("image/*")) {
                if (capture2.equals("camera")) {
                    launchIntent(createCameraIntent());
                    return;
                } else {
                    Intent i = createChooserIntent(createCameraIntent());
                    i.putExtra(Intent.EXTRA_INTENT, createContentIntent("image/*"));
                    launchIntent(i);
                    return;
                }
            } else if (accept.equals("video/*")) {
                if (capture2.equals("camcorder")) {
                    launchIntent(createVideoIntent());
                    return;
                } else {
                    Intent i = createChooserIntent(createVideoIntent());
                    i.putExtra(Intent.EXTRA_INTENT, createContentIntent("video/*"));
                    launchIntent(i);
                    return;
                }
            } else if (accept.equals("audio/*")) {
                if (capture2.equals("microphone")) {
                    launchIntent(createAudioIntent());
                    return;
                } else {
                    Intent i = createChooserIntent(createAudioIntent());
                    i.putExtra(Intent.EXTRA_INTENT, createContentIntent("audio/*"));
                    launchIntent(i);
                    return;
                }
            }

            launchIntent(createFileChooserIntent());
        }

        /**
         * Falls back to the generic chooser and marks captureFallback when no app handles the
         * intent; if that chooser has no handler either, a toast is shown and no result will
         * arrive.
         */
        public final void launchIntent(Intent intent) {
            try {
                Activity activity = (Activity) mContext;
                activity.startActivityForResult(intent, FILE_SELECTED);
            } catch (ActivityNotFoundException e) {
                // No installed app was able to handle the intent that 
                // we sent, so fallback to the default file upload control.
                try {
                    captureFallback = true;
                    Activity activity = (Activity) mContext;
                    activity.startActivityForResult(createFileChooserIntent(), FILE_SELECTED);
                } catch (ActivityNotFoundException e2) {
                    // Nothing can return us a file, so file upload is effectively disabled.
                    Toast.makeText((Activity) mContext, "File uploads are disabled.",
                                   Toast.LENGTH_LONG).show();
                }
            }
        }

        public final Intent createFileChooserIntent() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            Intent chooser = createChooserIntent(createCameraIntent(), createVideoIntent(),
                                                 createAudioIntent());
            chooser.putExtra(Intent.EXTRA_INTENT, intent);
            return chooser;
        }

        /**
         * Sets only the initial options and the title; callers add EXTRA_INTENT afterwards,
         * because ACTION_CHOOSER needs a target intent.
         */
        public final Intent createChooserIntent(Intent... intents) {
            Intent chooser = new Intent(Intent.ACTION_CHOOSER);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
            chooser.putExtra(Intent.EXTRA_TITLE, "Choose file for upload");
            return chooser;
        }

        public final Intent createVideoIntent() {
            return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        }

        public final Intent createAudioIntent() {
            return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
        }

        public final Intent createContentIntent(String type) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(type);
            return intent;
        }

        /**
         * As a side effect, creates the photo folder under the public DCIM directory and stores a
         * new time-stamped path in cameraFilePath, so the last camera intent built decides where
         * onActivityResult looks.
         */
        public final Intent createCameraIntent() {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File cameraDataDir = new File(externalDataDir.getAbsolutePath() + File.separator
                                          + "browser-photos");
            cameraDataDir.mkdirs();
            cameraFilePath = cameraDataDir.getAbsolutePath() + File.separator
                             + System.currentTimeMillis() + ".jpg";
            // The output URI for that path comes from PermissionConfig.getUriForFile, and the
            // camera app writes the photo there instead of returning it in the result intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            PermissionConfig.getInstance().getUriForFile(new File(cameraFilePath)));
            return intent;
        }
    }

    public BaseWebView.PageFinishedListener getOnPageFinishedLisener() {
        return onPageFinishedLisener;
    }

    public void setOnPageFinishedLisener(BaseWebView.PageFinishedListener onPageFinishedLisener) {
        this.onPageFinishedLisener = onPageFinishedLisener;
    }

    public BaseWebView.ParseCallback getParseHtmlCallback() {
        return parseHtmlCallback;
    }

    public void setParseHtmlCallback(BaseWebView.ParseCallback parseHtmlCallback) {
        this.parseHtmlCallback = parseHtmlCallback;
    }

    public void setParseImgCallback(BaseWebView.ParseCallback parseImgCallback) {
        this.parseImgCallback = parseImgCallback;
    }

    /**
     * Called after each page finishes loading, from CustomWebViewClient.onPageFinished.
     */
    public interface PageFinishedListener {
        void onPageFinished2();
    }

    /**
     * Receives the strings that page script passes to parseHtmlData or parseImgData; the same
     * interface serves both.
     */
    public interface ParseCallback {
        void accept(String data);
    }

    /**
     * 加载进度条监听器
     * 
     */
    public interface LoadProgressListener {
        /**
         * 接收加载进度
         * 
         * @param progress
         */
        void onProgress(int progress);
    }

    public boolean isIgnoreBackRedirect() {
        return ignoreBackRedirect;
    }

    /**
     * shouldOverrideUrlLoading reads the flag on every link tap, so a change takes effect on the
     * next tap.
     */
    public void setIgnoreBackRedirect(boolean ignoreBackRedirect) {
        this.ignoreBackRedirect = ignoreBackRedirect;
    }
}
