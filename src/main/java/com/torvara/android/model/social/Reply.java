/*
 * Holds one reply's data: userName, author, authorid and avatar, the dateline, the message, quote
 * and subject texts, the ids tid, fid and pid, and two int values, replyType and replies. Setters
 * store their arguments unchanged, so strings stay null and ints stay 0 until set.
 */
package com.torvara.android.model.social;

import unnamed.BaseModel;

public class Reply extends BaseModel {

    /**
     * An int with no range check here; a reply never given a type reads 0.
     */
    private int replyType;
    private String userName;
    private String quote;
    private String author;
    /**
     * The date is kept as a String, not a Date as in Story, so any ordering by time has to parse
     * it first.
     */
    private String dateline;
    private String message;
    private String avatar;
    private String tid;
    private String fid;
    private String authorid;
    private String pid;
    private String subject;
    /**
     * An int here, whereas TopicPlate keeps its replies as a String, so moving the value between
     * the two needs a conversion.
     */
    private int replies;


    public int getReplyType() {
        return replyType;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setAuthorid(String authorid) {
        this.authorid = authorid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getReplies() {
        return replies;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }
}
