/*
 * Bundles one network call: the OkHttp Request, the parser for its JSON reply, the handler, the
 * API config, a priority and an extra tag. buildCacheKey derives a cache key for GET requests.
 * cancel marks the task cancelled and asks HttpManager to drop the request by id. clone returns a
 * shallow copy.
 */
package unnamed;

import android.text.TextUtils;

import com.torvara.library.controller.BusinessHandler;

import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.net.URI;

/**
 * 对网络请求的封装。
 */
public class NetworkTask implements Cloneable, Serializable {

    public static final long serialVersionUID = 1L;

    public ResultCode priority;

    /**
     * 请求结果是否可缓存
     */
    public boolean cacheable;

    /**
     * http请求
     */
    public Request request;

    /**
     * 指定了处理返回数据的解析器
     */
    public JsonParser<?> parser;

    /**
     * http请求的处理handler
     */
    public BusinessHandler handler;

    /**
     * API配置
     */
    public ApiClient.RequestConfig method;

    /**
     * 请求的其他信息
     */
    public Object tag;

    /**
     * 构建当前requestUrl的缓存key
     */
    public String buildCacheKey() {
        // 缓存仅针对于GET请求
        try {
            // Only GET requests get a key. Other methods yield null, and so does a null request,
            // because its NullPointerException is caught.
            if(request.method().equals("GET")) {
                URI uri = request.uri();
                // All slashes are removed from the path, so /api/hotel/list becomes apihotellist.
                String path = uri.getPath().replaceAll("/", "");
                String[] params = new String[0];
                if(uri.getQuery() != null) {
                    params = uri.getQuery().split("&");
                }

                StringBuilder sb = new StringBuilder();
                sb.append(path);

                for(String aParam : params) {
                    String[] param = aParam.split("=");
                    // A pair counts only when it has exactly one '=' and a non-empty value, so a
                    // value containing '=' or a bare flag is skipped. Example: GET
                    // /api/hotel/list?city=bj&q=&page=2 gives apihotellistcitybjpage2.
                    if(param != null && param.length == 2 && !TextUtils.isEmpty(param[1])) {
                        sb.append(param[0]).append(param[1]);
                    }
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public BusinessHandler getHandler() {
        return handler;
    }

    /**
     * 取消网络下载。<br>
     * 状态置为{@link ResultCode#CANCLE}
     */
    public void cancel() {
        // The priority changes before the HttpManager call, so it is set even if that call throws.
        // method must be non-null to supply its requestId.
        this.setPriority(ResultCode.CANCLE);
        HttpManager.instance.cancel(method.requestId);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // This new instance is only a fallback. It is replaced by the clone unless super.clone
        // throws.
        NetworkTask task = new NetworkTask();
        try {
            // Object.clone copies the fields but not the objects they point to, so the copy shares
            // the request, parser, handler, method and tag.
            task = (NetworkTask) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return task;
    }

    public Request getRequest() {
        return request;
    }

    public JsonParser<?> getParser() {
        return parser;
    }

    /**
     * 获取附加数据
     */
    public Object getTag() {
        return tag;
    }

    public ResultCode getPriority() {
        return priority;
    }

    /**
     * 获取网络请求接口
     */
    public ApiClient.RequestConfig getMethod() {
        return method;
    }

    /**
     * requestUrl是否可以缓存起来
     */
    public boolean isCacheable() {
        return cacheable;
    }

    public void setHandler(BusinessHandler handler) {
        this.handler = handler;
    }

    public void setParser(JsonParser<?> parser) {
        this.parser = parser;
    }

    public void setPriority(ResultCode priority) {
        this.priority = priority;
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public void setMethod(ApiClient.RequestConfig method) {
        this.method = method;
    }
}
