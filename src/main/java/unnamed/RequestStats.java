/*
 * Holds one network request's result code, time cost, response size, timestamp and exception class
 * name, and converts them to and from JSON.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 记录网络请求信息。
 */
public class RequestStats {
    /**
     * 返回结果消耗的时间
     */
    public long cost;

    /**
     * 返回结果的大小
     */
    public long size;

    /**
     * 请求时间戳
     */
    public long timestamp;

    /**
     * 返回码
     */
    public int code;

    public String exceptionName;

    public RequestStats() {
        this(0, 0, 0, null);
    }

    public RequestStats(int code, long cost, long size, Exception expt) {
        this.code = code;
        this.cost = cost;
        this.size = size;
        // The constructor stamps the current time; there is no parameter for it.
        this.timestamp = System.currentTimeMillis();
        if (expt != null) {
            exceptionName = expt.getClass().getSimpleName();
        }
    }

    /**
     * 获取返回码
     * @return 返回码
     */
    public int getCode() {
        return code;
    }

    /**
     * Fills this instance in place and returns it. A missing cost or size throws JSONException,
     * possibly after earlier fields have already changed.
     */
    public RequestStats fromJson(JSONObject json) throws JSONException {
        this.cost = json.getLong("cost");
        this.size = json.getLong("size");
        this.timestamp = json.getLong("");
        this.code = json.getInt("");
        // expt is optional, so a record written without an exception name still parses.
        this.exceptionName = json.optString("expt");
        return this;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("cost", cost);
        json.put("size", size);
        json.put("", timestamp);
        json.put("", code);
        // When exceptionName is null, org.json's put removes the key, so no expt entry is written.
        json.put("expt", exceptionName);
        return json;
    }
}
