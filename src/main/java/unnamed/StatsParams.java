/*
 * Holds timing, status, domain, page type and remote IP for one record. It turns them into a JSON
 * object with short keys and adds a timestamp in whole seconds taken at the moment of the call.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatsParams {
    public long time = 0;
    public int status = 0;
    public String domain = "";
    public int pageType = 0;
    public String remoteIp = "";

    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("tm", this.time);
            jSONObject.put("st", this.status);
            // Domain and IP default to empty strings, so they are left out only after being set to
            // null.
            if (this.domain != null) {
                jSONObject.put("dm", this.domain);
            }
            jSONObject.put("pt", this.pageType);
            if (this.remoteIp != null) {
                jSONObject.put("rip", this.remoteIp);
            }
            // Integer division drops the milliseconds; 12,345,678 ms becomes 12,345.
            jSONObject.put("ts", System.currentTimeMillis() / 1000);
        } catch (JSONException e) {
        }
        return jSONObject;
    }

    public final void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setRemoteIp(String remoteIp) {
        this.remoteIp = remoteIp;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setDomain(String domain) {
        this.domain = domain;
    }

}
