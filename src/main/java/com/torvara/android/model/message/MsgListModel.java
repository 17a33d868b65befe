package com.torvara.android.model.message;

import unnamed.BaseModel;

public class MsgListModel extends BaseModel {

    private String id;
    private String fromUser;
    private String toUser;
    private int fromNewCount;
    private String updateTime;
    private String latestContent;
    private String firstContent;
    private int toNewCount;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getToUser() {
        return toUser;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public int getFromNewCount() {
        return fromNewCount;
    }

    public void setFromNewCount(int fromNewCount) {
        this.fromNewCount = fromNewCount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getLatestContent() {
        return latestContent;
    }

    public void setLatestContent(String latestContent) {
        this.latestContent = latestContent;
    }

    public String getFirstContent() {
        return firstContent;
    }

    public void setFirstContent(String firstContent) {
        this.firstContent = firstContent;
    }

    public void setToNewCount(int toNewCount) {
        this.toNewCount = toNewCount;
    }
}
