/*
 * Sends the app's HTTP requests through one OkHttp client and passes results back on each task's
 * handler. Callers first build a GET, form POST or multipart POST request. Each has headers signed
 * by buildHeaders. The request is placed on a network task, and then handleRequest is called.
 * handleRequest checks connectivity and enqueues the call tagged with the request id, together
 * with a callback holding this manager, the task and the call. onResponse turns a response into a
 * result code and a payload on the task, checking and filling a body cache. sendMessage, also
 * reachable through the static notifyResult, posts the finished task to its handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.torvara.library.BaseLibraryApplication;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.http.NameValuePair;
import org.apache.http.protocol.HTTP;

public class HttpManager implements HttpRequestService{

    /**
     * Static instance created when the class is first used, so the constructor reads preferences
     * and app flags at that moment.
     */
    public static HttpManager instance = new HttpManager();

    public OkHttpClient client = null;

    /**
     * Passed into the environment tag of the client-hash header.
     */
    public static boolean setDebug = false;

    public static void setDebug(boolean debug) {
        setDebug = debug;
    }

    public HttpManager() {
        if (client == null) {
            client = new OkHttpClient();
            client.setRetryOnConnectionFailure(true);
            // When AppPaths.flagTwo is set, a TLS socket factory built with the default key and
            // trust managers is installed. A debug interceptor is added if the open_chrome_inspect
            // preference is true.
            if(AppPaths.flagTwo){
                // init OkHttpClient and ChromeInterceptor
                SSLSocketFactory sslSocketFactory = null;
                try {
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    sslContext.init(null, (TrustManager[]) null, null);
                    sslSocketFactory = sslContext.getSocketFactory();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                client.setSslSocketFactory(sslSocketFactory);
                boolean openChrome = PrefsStore.getInstance().getBoolean("open_chrome_inspect", false);
                if (openChrome) {
                    client.interceptors().add(new DebugInterceptor());
                }
            }

        }

        // Defaults are 15 s to connect and read and 20 s to write; postFormWithFiles sets all
        // three to 25 s on this same client.
        client.setConnectTimeout(15, TimeUnit.SECONDS);
        client.setReadTimeout(15, TimeUnit.SECONDS);
        client.setWriteTimeout(20, TimeUnit.SECONDS);

        String proxyIp = PrefsStore.getInstance().getString("proxy_ip", "");
        int proxyPort = PrefsStore.getInstance().getInt("proxy_port", 0);
        // The HTTP proxy is used only when both a non-empty host and a non-zero port are saved;
        // either one alone is ignored.
        if (!TextUtils.isEmpty(proxyIp) && proxyPort != 0) {
            client.setProxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyIp, proxyPort)));
        }
    }

    public static void notifyResult(HttpManager manager, NetworkTask task) {
        manager.sendMessage(task);
    }

    /**
     * Delivers the task itself as the message object on its handler's thread; a task without a
     * handler gets no notification.
     */
    public final void sendMessage(NetworkTask task) {
        Handler handler = task.getHandler();
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.obj = task;
            msg.sendToTarget();
        }
    }

    public static void writeDebugLog(HttpManager manager, String message) {
        manager.logDebug(message);
    }

    /**
     * 发送网络请求
     *
     * @param task 请求任务
     */
    @Override
    public void handleRequest(NetworkTask task) throws Exception {
        // With no connectivity no call is made: the task gets NO_NETWORK through setPriority and
        // is posted at once.
        if (!NetworkUtils.isConnected(BaseLibraryApplication.getInstance())) {
            //无网络
            task.setPriority(ResultCode.NO_NETWORK);
            sendMessage(task);
            return;
        }

        Request request = task.getRequest();
        Request.Builder builder = request.newBuilder();
        // The request-id tag lets cancel(requestId) find this call later; the task's own request
        // is left unchanged because a copy is built.
        builder.tag(task.getMethod().requestId);
        Call call = client.newCall(builder.build());
        call.enqueue(new ResponseCallback(this, task, call));
    }

    @Override
    public Request getForm(String url, ArrayList<NameValuePair> fields) {
        // Fields with null or empty values are dropped before both the query string and the
        // signature headers are built.
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        for (NameValuePair nameValuePair : fields) {
            if (!TextUtils.isEmpty(nameValuePair.getValue())) {
                params.add(nameValuePair);
            }
        }
        String queryString = buildQueryString(params, HTTP.UTF_8);
        if (!TextUtils.isEmpty(queryString)) {
            // Example: url /list with page=2 and q="a b" becomes /list?page=2&q=a+b; with no kept
            // fields the url stays as given.
            url += "?" + queryString;
        }
        Logger2.debug("http", url);
        logDebug("httpGet:" + url + "?" + queryString);
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.headers(buildHeaders(params));
        return builder.build();
    }

    /**
     * Records the outcome on the task: the result code through setPriority and the payload through
     * setTag. The tag starts as the raw Response, is replaced by the body string, and then by the
     * parsed object when parsing succeeds.
     */
    public void onResponse(final Response response, NetworkTask task) {
        String bodyString = "";

        try {
            task.setTag(response);
            //处理所有请求成功的结果
            int status = response.code();
            // Reading the body as a string consumes the response stream, so it is read only here.
            bodyString = response.body().string();
            boolean readCache = false;
            // When caching applies and the new body equals the cached one, the task is marked
            // CACHE_NODIFF_WITH_SERVER. Status handling is then skipped and the Response stays as
            // the tag.
            if (task.getMethod().cacheEnabled && task.isCacheable()) {
                try {
                    BodyCache cache = new BodyCache();
                    readCache = bodyString.equals(cache.get(task.buildCacheKey()));
                    if (readCache) {
                        task.setPriority(ResultCode.CACHE_NODIFF_WITH_SERVER);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            if (!readCache) {
                // Only 200 and 400 reach the parser; for 400 the code stays BAD_REQUEST unless
                // parsing fails.
                if (status == HttpURLConnection.HTTP_OK) {
                    //请求处理成功
                    task.setPriority(ResultCode.SUCCESS);
                    task.setTag(bodyString);
                    Logger2.debug("http", "network response, token:" + task.getMethod().requestId + "\n result:" + bodyString);
                    logDebug(task.getMethod().requestId + "--response:" + bodyString);

                    if (task.getParser() != null) {
                        try {
                            Object object = task.getParser().parse(bodyString);
                            task.setTag(object);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure replaces SUCCESS with PARSE_ERROR. The tag stays the
                            // body string, and the finally block then skips caching.
                            task.setPriority(ResultCode.PARSE_ERROR);
                            logDebug(task.getMethod().requestId + "--数据解析错误--" + e.getMessage());
                        }
                    }
                } else if (status == HttpURLConnection.HTTP_MOVED_TEMP) {
                    // For 302, 401, 404, 408, 500 and any other status, the code is set and the
                    // thrown exception is caught and logged by the catch below. These branches
                    // leave the Response as the tag and do not propagate out of onResponse.
                    task.setPriority(ResultCode.SC_MOVED_TEMPORARILY);
                    Logger2.error("http", "------SC_MOVED_TEMPORARILY------");
                    throw new Exception(ResultCode.SC_MOVED_TEMPORARILY.toString());
                } else if (status == HttpURLConnection.HTTP_BAD_REQUEST) {
                    Logger2.error("http", "------SC_BAD_REQUEST------");
                    task.setPriority(ResultCode.BAD_REQUEST);
                    task.setTag(bodyString);
                    if (task.getParser() != null) {
                        try {
                            Object object = task.getParser().parse(bodyString);
                            task.setTag(object);
                        } catch (Exception e) {
                            e.printStackTrace();
                            task.setPriority(ResultCode.PARSE_ERROR);
                            logDebug(task.getMethod().requestId + "--数据解析错误--" + e.getMessage());
                        }
                    }
                } else if (status == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    task.setPriority(ResultCode.UNAUTHORIZED);
                    Logger2.error("http", "------SC_UNAUTHORIZED------");
                    throw new IOException(ResultCode.UNAUTHORIZED.toString());
                } else if (status == HttpURLConnection.HTTP_NOT_FOUND) {
                    task.setPriority(ResultCode.NOT_FOUND);
                    Logger2.error("http", "------SC_NOT_FOUND------");
                    throw new IOException(ResultCode.NOT_FOUND.toString());
                } else if (status == HttpURLConnection.HTTP_CLIENT_TIMEOUT) {
                    task.setPriority(ResultCode.REQUEST_TIMEOUT);
                    Logger2.error("http", "------REQUEST_TIMEOUT------");
                    throw new IOException(ResultCode.REQUEST_TIMEOUT.toString());
                } else if (status == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    task.setPriority(ResultCode.INTERNAL_SERVER_ERROR);
                    Logger2.error("http", "------SC_INTERNAL_SERVER_ERROR------");
                    throw new IOException("acmewed is down. Try again later.");
                } else {
                    task.setPriority(ResultCode.OTHER_HTTPERROR);
                    throw new IOException("Error connecting to acmewed: " + status + ". Try again later.");
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
            logDebug(task.getMethod().requestId + "--error:" + e.toString());
        } finally {
            //有网络缓存且请求成功，缓存该请求结果
            try {
                // A body is cached only if it is non-empty, the task still ends as SUCCESS, the
                // method enables caching and the task gives a non-empty key.
                if (!TextUtils.isEmpty(bodyString) && ResultCode.SUCCESS == task.getPriority()) {
                    String cacheKey = task.buildCacheKey();
                    if (task.getMethod().cacheEnabled && !TextUtils.isEmpty(cacheKey)) {
                        BodyCache cache = new BodyCache();
                        cache.put(cacheKey, bodyString);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                logDebug(task.getMethod().requestId + "--error:" + e.toString());
            }
        }
    }

    public void onComplete(NetworkTask task) {
    }

    /**
     * Cancels the calls tagged with a config's request id.
     */
    public void cancel(String requestId) {
        // Cancels queued and running calls whose tag equals requestId, as handleRequest tags them.
        client.cancel(requestId);
    }

    public final void logDebug(String message) {
        // Messages reach the log file only while AppPaths.flagOne is set; otherwise they are
        // dropped.
        if (AppPaths.flagOne) {
            LogFileUtils.writeLog(message);
        }
    }

    /**
     * Joins URL-encoded name=value pairs with &, encoding a null value as empty text; an empty
     * list gives an empty string.
     */
    public String buildQueryString(final List<? extends NameValuePair> parameters,
                                      final String charset) {
        final StringBuilder result = new StringBuilder();
        for (final NameValuePair parameter : parameters) {
            final String encodedName = urlEncode(parameter.getName(), charset);
            final String value = parameter.getValue();
            final String encodedValue = value != null ? urlEncode(value, charset) : "";
            if (result.length() > 0) {
                result.append("&");
            }
            result.append(encodedName);
            result.append("=");
            result.append(encodedValue);
        }
        return result.toString();
    }

    public final String urlEncode(
            final String content,
            final String charset) {
        try {
            // A null charset falls back to ISO-8859-1, and an unknown charset name becomes an
            // IllegalArgumentException.
            return URLEncoder.encode(content,
                    charset != null ? charset : HTTP.ISO_8859_1);
        } catch (final UnsupportedEncodingException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    @Override
    public Request postForm(String url, ArrayList<NameValuePair> fields) {
        // Unlike getForm, fields with empty values are still posted; buildHeaders skips them on
        // its own when signing.
        FormEncodingBuilder formBody = new FormEncodingBuilder();
        for (NameValuePair nameValuePair : fields) {
            // A field the caller left unset (null) is not sent; the form builder takes no nulls.
            if (nameValuePair.getValue() != null) {
                formBody.add(nameValuePair.getName(), nameValuePair.getValue());
            }
        }
        RequestBody body = formBody.build();

        Logger2.debug("http", "httpPost:" + url + "," + fields.toString());
        logDebug("httpPost:" + url + "," + fields.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.post(body);
        builder.headers(buildHeaders(fields));
        return builder.build();
    }

    @Override
    public Request postFormWithFiles(String url, ArrayList<NameValuePair> fields, ArrayList<MultipartFilePart> mfileNameList) {
        // Every file part is sent with this JPEG media type, whatever the file holds.
        MediaType MEDIA_TYPE_JPG = MediaType.parse("image/jpeg; charset=utf-8");
        MultipartBuilder multipartBuilder = new MultipartBuilder();
        for (NameValuePair nameValuePair : fields) {
            if (nameValuePair != null && nameValuePair.getValue() != null) {
                multipartBuilder.addFormDataPart(nameValuePair.getName(), nameValuePair.getValue());
            }
        }
        StringBuilder fileName = new StringBuilder();
        if (mfileNameList != null) {
            // Null parts and parts without a file are skipped. Each file goes under its form name
            // with its own file name, and the part's callback is passed to the file body.
            for (MultipartFilePart filePart : mfileNameList) {
                if (filePart != null && filePart.getFile() != null) {
                    fileName.append(filePart.getFile().getAbsolutePath());
                    fileName.append("  ");

                    multipartBuilder.addFormDataPart(filePart.getFormName(), filePart.getFile().getName(),
                            new RequestFileBody(filePart.getFile(), MEDIA_TYPE_JPG, filePart.getCallback()));
                }
            }
        }
        // Set on the shared client, so these 25 s timeouts also apply to every request it sends
        // afterwards.
        client.setConnectTimeout(25, TimeUnit.SECONDS);
        client.setReadTimeout(25, TimeUnit.SECONDS);
        client.setWriteTimeout(25, TimeUnit.SECONDS);
        // FORM makes the body multipart/form-data.
        multipartBuilder.type(MultipartBuilder.FORM);

        RequestBody body = multipartBuilder.build();
        Logger2.debug("http", "httpPost:" + url + "," + fields.toString() + ", fileName:" + fileName);
        logDebug("httpPost:" + url + "," + fields.toString());
        Request.Builder builder = new Request.Builder();
        builder.headers(buildHeaders(fields));
        builder.url(url);
        builder.post(body);
        return builder.build();
    }

    /**
     * Builds the headers used by all three request builders. These are Accept, a client-hash
     * header, and a params header of channel, display size and version name. When params is
     * non-null, two signatures over its non-empty name/value pairs are added. The client-hash
     * header is channel, display size, a random UUID and the environment tag, followed by # and
     * the space-free digest of that text.
     */
    public Headers buildHeaders(ArrayList<NameValuePair> params) {
        String echostr = "";
        Headers.Builder entry = new Headers.Builder();
        entry.set("Accept", "application/json");
        echostr += ChannelHelper.getChannel() + DisplayUtils.getDisplaySize() + "#"
                + UUID.randomUUID().toString() + "#" + DisplayUtils.getEnvTag(setDebug);
        String hashStr = HashUtils.digest(echostr).replace(" ", "");
        entry.set("DXL_RPC_CLIENT_HASH", echostr + "#" + hashStr);
        entry.set("DXL_PARAMS", ChannelHelper.getChannel() + "#" + DisplayUtils.getDisplaySize() + "#" + ChannelHelper.getVersionName());

        // With null params only the three fixed headers are set, with no hash or sign.
        if (params == null) {
            return entry.build();
        }

        List<String> keyList = new ArrayList<>();
        Map<String, String> valueMap = new HashMap<>();
        StringBuffer paramsSb = new StringBuffer();
        for (NameValuePair nameValuePair : params) {
            if (!TextUtils.isEmpty(nameValuePair.getName()) && !TextUtils.isEmpty(nameValuePair.getValue())) {
                keyList.add(nameValuePair.getName());
                valueMap.put(nameValuePair.getName(), nameValuePair.getValue());
                paramsSb.append(nameValuePair.getName()).append("=").append(nameValuePair.getValue()).append("&");
            }
        }
        // hash covers the pairs in their given order plus the secret: for a=1 and b=2 the input is
        // a=1&b=2&key= followed by SignUtils.SECRET_KEY.
        paramsSb.append("key").append("=").append(SignUtils.SECRET_KEY);
        String hash = SignUtils.hash(paramsSb.toString());
        entry.set("hash", hash);
        // sign instead sorts the names with ParamComparator and joins each name and value with no
        // separators between the prefix and suffix. It then takes the SHA-1 hex and upper-cases
        // it; for a=1 and b=2 sorted a first, the inner text is a1b2.
        Collections.sort(keyList, new ParamComparator(this));
        StringBuilder sb = new StringBuilder();
        sb.append(HashUtils.SIGN_PREFIX);
        for (String key : keyList) {
            // Each sorted name is followed by its parameter's value.
            String val = valueMap.get(key);
            if (!TextUtils.isEmpty(val)) {
                sb.append(key);
                sb.append(val);
            }
        }
        sb.append(HashUtils.SIGN_SUFFIX);
        String sha = DigestUtils.shaHex(sb.toString());
        entry.set("sign", sha.toUpperCase());
        return entry.build();
    }

    /**
     * 在子线程中写日志
     *
     * @param content 内容
     */
    public void logAsync(String content){
        // Each call starts a new thread running a LogRunnable built from this manager and the
        // content.
        new Thread(new LogRunnable(this, content)).start();
    }
}
