package com.torvara.android.model.message;

import unnamed.BaseModel;

/**
 * Holds one message: its content, fromUid and toUid, a time string, an int status, and the id and
 * mId identifiers. Values are assigned and returned unchanged through accessors.
 */
public class MsgDetailModel extends BaseModel {

    private String content;
    private String fromUid;
    private String time;
    /**
     * Primitive int, so status reads 0 until setStatus is called; the meaning of each value is not
     * defined here.
     */
    private int status;
    private String toUid;
    private String id;
    /**
     * The accessors are named getmId and setmId, so the lower-case m stays in the method names.
     */
    private String mId;


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFromUid() {
        return fromUid;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getToUid() {
        return toUid;
    }

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }
}
