/*
 * Builds HTTP form requests and queues them. Each public send/request entry point turns its
 * parameters into a list and resolves the URI against the base URL or the mock server. It then
 * gets a request from getForm, postForm or postFormWithFiles on the shared HttpRequestService and
 * hands it to dispatch. dispatch wraps the request, the caller's handler and parser into a
 * NetworkTask, wires reload listeners and progress UI from the RequestConfig, and enqueue runs the
 * task on a shared executor. The one RequestConfig set at construction is used by every request
 * the client sends, so its listeners and layouts apply to all of them.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.http.NameValuePair;

public class ApiClient {

    /**
     * Host only; init puts the scheme in front of it to form baseUrl.
     */
    public String host = "api.weddingplanner.example";
    public HttpRequestService environment;
    /**
     * resolveUrl uses this instead of baseUrl when mocking is allowed and the config is silent.
     */
    public final String mockBaseUrl = "http://192.168.22.166/mockDataServer";

    /**
     * Scheme plus host, set in init; resolveUrl appends relative URIs to it unchanged.
     */
    public String baseUrl;
    public RequestConfig config ;

    /**
     * init calls this first, so environment is bound before any request is built.
     */
    public void initEnvironment() {
        environment = HttpManager.instance;
    }

    public void init(RequestConfig config){
        initEnvironment();

        // The "force_http" preference is false by default, giving https; only when it is set does
        // baseUrl use plain http.
        final boolean useHttp = PrefsStore.getInstance().getBoolean("force_http", false);
        baseUrl = (useHttp ? "http" : "https") + "://" + host;

        // A null argument gets a fresh default RequestConfig, so later code reads config fields
        // without null checks.
        if(config == null){
            this.config = new RequestConfig();
        }else{
            this.config = config;
        }

    }

    /**
     * The config field is still null at this point, so init falls back to a new default
     * RequestConfig.
     */
    public ApiClient() {
        init(config);
    }

    public ApiClient(RequestConfig config) {
        init(config);
    }

    /**
     * Varargs form of sendWithList; NumberUtils.toList turns the pairs into a list.
     */
    public void send(BusinessHandler businessHandler, JsonParser<?> jsonParser, String uri, NameValuePair... nameValuePairs) {
        ArrayList<NameValuePair> params = NumberUtils.toList(nameValuePairs);
        sendWithList(businessHandler, jsonParser, uri, params);
    }

    /**
     * Varargs form of requestWithList.
     */
    public void requestWithPairs(BusinessHandler businessHandler, JsonParser<?> jsonParser, String uri, NameValuePair... nameValuePairs) {
        ArrayList<NameValuePair> params = NumberUtils.toList(nameValuePairs);
        requestWithList(businessHandler, jsonParser, uri, params);
    }

    /**
     * The request is built from a new ArrayList of the pairs, so adding to or removing from the
     * caller's list afterwards does not change the request.
     */
    public void sendWithList(BusinessHandler businessHandler, JsonParser<?> jsonParser, String uri, List<? extends NameValuePair> list) {
        String url = resolveUrl(uri);
        Request request = environment.getForm(url, new ArrayList<NameValuePair>(list));
        dispatch(businessHandler, jsonParser, request);
    }


    /**
     * Same path as sendWithList, but the request comes from postForm.
     */
    public void requestWithList(BusinessHandler businessHandler, JsonParser<?> jsonParser, String uri, List<? extends NameValuePair> list) {
        String url = resolveUrl(uri);
        Request request = environment.postForm(url, new ArrayList<NameValuePair>(list));
        dispatch(businessHandler, jsonParser, request);
    }

    /**
     * Multipart variant; a null file list is passed on as null rather than wrapped in a new list.
     */
    public void sendWithListAndFiles(BusinessHandler businessHandler, JsonParser<?> jsonParser, String uri, List<? extends NameValuePair> list, List<MultipartFilePart> files){
        String url = resolveUrl(uri);
        Request request = environment.postFormWithFiles(url, new ArrayList<NameValuePair>(list),
                files == null ? null : new ArrayList<MultipartFilePart>(files));
        dispatch(businessHandler, jsonParser, request);
    }

    /**
     * A URI starting with "http" is taken as absolute and used unchanged. Otherwise baseUrl is
     * used when AppPaths.mockDisabled is set or the config is not silent, and only a silent config
     * with mocking allowed goes to mockBaseUrl. Example: "/a" with a default config (silent false)
     * resolves to baseUrl + "/a".
     */
    public final String resolveUrl(String uri) {
        String url;
        if (uri.indexOf("http") == 0) {
            url = uri;
        } else if (AppPaths.mockDisabled || !config.silent) {
            url = this.baseUrl + uri;
        } else {
            url =  mockBaseUrl + uri;
        }
        return url;
    }

    /**
     * Order matters here: reload listeners are attached first, then loadingListener.start and
     * startListener.onLoadStart run, then the layouts show progress, and only then is the task
     * queued. An exception from any of these steps is printed and the task is not queued.
     */
    public final <T> void dispatch(BusinessHandler businessHandler, JsonParser<T> jsonParser, Request request) {
        NetworkTask tk = new NetworkTask();
        tk.setMethod(this.config);
        tk.setHandler(businessHandler);
        tk.setParser(jsonParser);
        tk.setPriority(ResultCode.ONGOING);
        tk.setRequest(request);
        try {
            // Only layouts that have no reload listener yet get one, so a layout reused across
            // requests keeps the listener from its first request; the listener receives this
            // client, the layout and the task.
            if (this.config.showLayouts && this.config.loadingLayouts != null) {
                for (DxlBaseLoadingLayout loadingLayout : this.config.loadingLayouts) {
                    if (loadingLayout != null && loadingLayout.getReLoadClickListener() == null) {
                        loadingLayout.setOnReLoadClickListener(new ReloadClickListener(this, loadingLayout, tk));
                    }
                }
            }
            if (this.config.loadingListener != null) {
                this.config.loadingListener.start();
            }
            if (this.config.startListener != null) {
                this.config.startListener.onLoadStart();
            }
            //只有当设置了BaseLoadingLayout后,才进行显示进度条
            if (this.config.showLayouts) {
                for (DxlBaseLoadingLayout loadingLayout : this.config.loadingLayouts) {
                    if (loadingLayout != null) {
                        loadingLayout.showProgress();
                    }
                }
            }
            enqueue(tk);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asynchronous: the task is wrapped in a RequestRunnable with this client and handed to the
     * shared TaskExecutor2 executor, so dispatch returns before the request completes.
     */
    public final void enqueue(NetworkTask tk){
        RequestRunnable runnable = new RequestRunnable(this, tk);
        TaskExecutor2.getExecutor().execute(runnable);
    }

    /**
     * 请求配置
     */
    public static class RequestConfig {

        /**
         * Read by resolveUrl: when true and mocking is not disabled, relative URIs go to the mock
         * server.
         */
        public boolean silent = false;

        public boolean paused = false;

        public boolean forceNetwork = false;

        public boolean showLayouts = true;

        public boolean cacheEnabled;

        /**
         * A new random id for each config instance; every request sent through one client carries
         * the same config and so the same id.
         */
        public String requestId = UUID.randomUUID().toString();

        /**
         * Starts empty and is never replaced; addLoadingLayouts skips null entries.
         */
        public ArrayList<DxlBaseLoadingLayout> loadingLayouts = new ArrayList<>();

        /**
         * dispatch starts this before each request is queued.
         */
        public ProgressController loadingListener;

        public LoadListener startListener;

        public RequestConfig() {
        }

        /**
         * Pausing also turns on forceNetwork; unpausing leaves forceNetwork as it was.
         */
        public RequestConfig setPaused(boolean paused) {
            if (paused) {
                this.forceNetwork = true;
            }
            this.paused = paused;
            return this;
        }

        public RequestConfig enableForceNetwork() {
            this.forceNetwork = true;
            return this;
        }

        public RequestConfig setLoadingListener(ProgressController loadingListener) {
            this.loadingListener = loadingListener;
            return this;
        }

        /**
         * Appends to the existing layouts; a null array or null entries are ignored.
         */
        public RequestConfig addLoadingLayouts(DxlBaseLoadingLayout... loadingLayouts) {
            if (loadingLayouts != null) {
                for (DxlBaseLoadingLayout loadingLayout : loadingLayouts) {
                    if (loadingLayout != null) {
                        this.loadingLayouts.add(loadingLayout);
                    }
                }
            }
            return this;
        }

        public RequestConfig setShowLayouts(boolean show){
            this.showLayouts = show;
            return this;
        }

        public RequestConfig enableCache(boolean useClient){
            this.cacheEnabled = true;
            return this;
        }

        /**
         * Returns the same instance, so a chain of setters can end with build().
         */
        public RequestConfig build() {
            return this;
        }

        // Other names callers use for the settings above.

        /** Plain defaults: network first, layouts shown, errors toasted. */
        public RequestConfig setDefaults() {
            this.forceNetwork = true;
            this.showLayouts = true;
            this.silent = false;
            return this;
        }

        public RequestConfig applyDefaults() {
            return setDefaults();
        }

        /**
         * The common parameters (channel, version, device, env tag) go into every request's headers in
         * HttpManager, so the config itself needs nothing more.
         */
        public RequestConfig applyCommonParams() {
            return this;
        }

        public RequestConfig enableRetry() {
            return enableForceNetwork();
        }

        public RequestConfig setDialogHolder(ProgressController holder) {
            return setLoadingListener(holder);
        }

        public RequestConfig setProgressHolder(ProgressController holder) {
            return setLoadingListener(holder);
        }

        public RequestConfig setActivityHolder(ProgressController holder) {
            return setLoadingListener(holder);
        }

        public RequestConfig withCallback(ProgressController holder) {
            return setLoadingListener(holder);
        }

        public RequestConfig setHolder(ProgressController holder) {
            return setLoadingListener(holder);
        }

        public RequestConfig setLoadingView(ProgressController holder) {
            return setLoadingListener(holder);
        }

        public RequestConfig addLoadingLayout(ProgressController holder) {
            return setLoadingListener(holder);
        }

        /** Progress goes to the dialog holder only when shown; otherwise the request is quiet. */
        public RequestConfig setShowDialog(boolean show) {
            // Only clears the listener; passing true does not bring back one cleared earlier.
            if (!show) {
                this.loadingListener = null;
            }
            return this;
        }

        /**
         * Clears the current layouts first, then adds the non-null ones given.
         */
        public RequestConfig setLoadingLayouts(DxlBaseLoadingLayout... loadingLayouts) {
            this.loadingLayouts.clear();
            return addLoadingLayouts(loadingLayouts);
        }

        public RequestConfig setShowLoading(boolean show) {
            return setShowLayouts(show);
        }

        public RequestConfig enableLoading() {
            return setShowLayouts(true);
        }

        public RequestConfig enableProgress() {
            return setShowLayouts(true);
        }

        /** Enabled configs show their loading layouts. */
        public RequestConfig setEnabled(boolean enabled) {
            return setShowLayouts(enabled);
        }

        public RequestConfig enableCaching() {
            return enableCache(true);
        }

        public RequestConfig enableCache() {
            return enableCache(true);
        }

    }

    /** The name some callers build a config by. */
    public static class RequestOptions extends RequestConfig {
    }

    /**
     * Static route to enqueue, queuing an already built task on the shared executor.
     */
    public static void executeOn(ApiClient apiClient,NetworkTask task){
        apiClient.enqueue(task);
    }

    /**
     * Returns the config used by every request this client sends.
     */
    public static RequestConfig getConfig(ApiClient apiClient){
        return apiClient.config;
    }
}
