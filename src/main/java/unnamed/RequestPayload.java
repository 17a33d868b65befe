/*
 * Carries JSON params, a tag, an offset and a request type; a new instance starts with empty
 * params and tag and offset 0.
 */
package unnamed;

import org.json.JSONObject;

public final class RequestPayload {
    public JSONObject params;
    public String tag;
    public int offset;
    public int requestType;

    public RequestPayload(int type) {
        params = new JSONObject();
        tag = "";
        offset = 0;
        requestType = type;
    }
}
