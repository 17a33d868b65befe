/*
 * Reads resultStatus and memo out of one raw result string, keeping both null when the input is
 * null.
 */
package com.torvara.android.model.profile.order;

import unnamed.BaseModel;

public class AliPayResult extends BaseModel {

    private String resultStatus;
    private String memo;

    /**
     * Reads Alipay's result text, e.g. "resultStatus={9000};result={...};memo={...}".
     */
    public AliPayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        // Each segment is matched by its leading key, and segments with any other key are skipped.
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    /**
     * Returns the text between the key's opening brace and the segment's last closing brace. For
     * example, "memo={ok}" gives start 0, prefix length 6 and end 8, so the result is "ok".
     * Missing braces give "".
     */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int start = part.indexOf(prefix);
        int end = part.lastIndexOf("}");
        if (start < 0 || end < start + prefix.length()) {
            return "";
        }
        return part.substring(start + prefix.length(), end);
    }


    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
