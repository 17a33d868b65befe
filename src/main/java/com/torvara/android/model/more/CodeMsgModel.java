package com.torvara.android.model.more;

import unnamed.BaseModel;

/**
 * The server's reply envelope: code "1" means success, msg is the text to show, data the payload.
 */
public class CodeMsgModel extends BaseModel {

    private String code;
    private String msg;
    private String data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
