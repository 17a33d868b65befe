/*
 * Summarises one conversation: the id, fromUser and toUser as User objects, an updateTime, the
 * latestContent and firstContent, and the per-side counters fromNewCount and toNewCount. A further
 * count field sits after the accessors. All values are stored as given through setters.
 */
package com.torvara.android.model.message;

import com.torvara.android.model.profile.User;

import unnamed.BaseModel;

public class MsgListModel extends BaseModel {

    private String id;
    /**
     * Both User references are null until set and are kept by reference, so changes to those User
     * objects show here.
     */
    private User fromUser;
    private User toUser;
    /**
     * fromNewCount and toNewCount are ints set apart from each other and from count, so none is
     * derived from another; each reads 0 until set.
     */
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

    public User getFromUser() {
        return fromUser;
    }

    public void setFromUser(User fromUser) {
        this.fromUser = fromUser;
    }

    public User getToUser() {
        return toUser;
    }

    public void setToUser(User toUser) {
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

    /** How many messages the conversation holds. */
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
