/*
 * Builds a flat JSON object string for a web page script. toString writes the action, then the
 * current session's uid and mobile read from UserSession, then one pair per dataMap entry, passing
 * every value through escape. Callers set action, and optionally dataMap, before calling toString;
 * a null dataMap just leaves the extra pairs out.
 */
package com.torvara.android.model.webview;

import java.util.Map;

import unnamed.BaseModel;
import unnamed.UserSession;

/**
 * 与js交互使用类
 * 
 */
public class JsModel extends BaseModel {

    public static final String ACTION_SHARE = "share";
    public static final String ACTION_LOGIN = "login";

    public String action;
    public Map<String, Object> dataMap;

    public void setAction(String action) {
        this.action = action;
    }

    public void setDataMap(Map<String, Object> dataMap) {
        this.dataMap = dataMap;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        sb.append("\"action\":\"" + escape(action) + "\",");
        sb.append("\"uid\":\"" + escape(UserSession.getUid()) + "\",");
        sb.append("\"mobile\":\"" + escape(UserSession.getMobile()) + "\"");
        if (dataMap != null) {
            for (Map.Entry<String, Object> entry : dataMap.entrySet()) {
                // Every value is written as a quoted string, even numbers or nested maps, through
                // String.valueOf. A map key equal to action, uid or mobile produces a repeated key
                // in the output.
                sb.append(",\"" + escape(entry.getKey()) + "\":\"" + escape(entry.getValue()) + "\"");
            }
        }
        sb.append("}");
        return sb.toString();
    }

    private static String escape(Object value) {
        String s = String.valueOf(value);
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': out.append("\\\""); break;
                case '\\': out.append("\\\\"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
            }
        }
        return out.toString();
    }

}
