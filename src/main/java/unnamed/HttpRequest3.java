/*
 * Mutable description of one HTTP request that a sender reads before sending. getBodyBytes chooses
 * the payload and prefers an explicit body over the encoded params.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest3 {
    /**
     * 请求地址
     */
    public String url;

    /**
     * 设置连接的超时时间
     */
    public int connectTimeout;

    /**
     * 设置异步请求
     */
    public boolean async;

    /**
     * 设置读数据的超时时间
     */
    public int readTimeout;

    /**
     * Starts as an empty HashMap; putHeader overwrites any earlier value for the same key. params,
     * by contrast, is not set in the constructor and stays null until assigned.
     */
    public Map<String, String> headers;

    /**
     * 请求参数
     */
    public Map<String, String> params;

    public boolean debug;

    public Object body;

    /**
     * Retry is on by default; caching stays off until setCacheEnabled(true).
     */
    public boolean retryEnabled = true;
    public boolean cacheEnabled;

    public HttpRequest3(String url) {
        this.url = url;
        // -1 marks a timeout as not set. The setters reject negatives, so -1 can only come from
        // here.
        this.connectTimeout = -1;
        this.readTimeout = -1;
        this.headers = new HashMap<String, String>();
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        // Zero is accepted. Only a value below zero throws IllegalArgumentException, and the old
        // value is then kept.
        if(connectTimeout < 0) {
            throw new IllegalArgumentException("timeout can not be negative");
        }
        this.connectTimeout = connectTimeout;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void putHeader(String key, String value) {
        this.headers.put(key, value);
    }

    public void setDebug(boolean enable) {
        this.debug = enable;
    }

    public void setReadTimeout(int readTimeout) {
        if(readTimeout < 0) {
            throw new IllegalArgumentException("timeout can not be negative");
        }
        this.readTimeout = readTimeout;
    }

    public void setAsync(boolean async) {
        this.async = async;
    }

    /**
     * 获取Body内容
     */
    public byte[] getBodyBytes() {
        // 优先处理body
        if(body != null) {
            // 直接用String类型的做为请求内容
            if (body instanceof String) {
                // An empty String body is not sent. Control falls through to the params, as it
                // does for a body of any type other than String or byte[].
                if (!TextUtils.isEmpty((String) body)) {
                    // getBytes() uses the platform default charset.
                    return ((String) body).getBytes();
                }
            }
            // 除String类型的，仅byte[]数据类型可使用
            else if(body instanceof byte[]) {
                // The same array is returned, even when it is empty, so later changes to it change
                // what is sent.
                return (byte[]) body;
            }
        }

        // 最后处理Params
        String paramStr = ParamEncoder.encode(params);
        // Example: with a null body and params that encode to a non-empty string, that string's
        // bytes are returned. If the encoding is empty, the method returns null, meaning no
        // payload.
        if(!TextUtils.isEmpty(paramStr)) {
            return paramStr.getBytes();
        }

        return null;
    }

    public int getReadTimeout() {
        return this.readTimeout;
    }

    public void setRetryEnabled(boolean retryEnabled) {
        this.retryEnabled = retryEnabled;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public String getUrl() {
        return url;
    }

    public boolean isRetryEnabled() {
        return retryEnabled;
    }
}
