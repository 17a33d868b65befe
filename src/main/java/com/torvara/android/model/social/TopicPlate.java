/*
 * Holds a topic's listing data: subject, author and avatar, the counts replies, threadcount and
 * views, the times dateline and lastpost, the ids tid and fid, an int displayorder, and a list of
 * NineGridImageModel. Most fields are Strings stored as given. getThreadId and getTid both read
 * the same tid field, so setting tid changes both.
 */
package com.torvara.android.model.social;

import java.util.List;
import unnamed.BaseModel;

public class TopicPlate extends BaseModel {

    private String subject;
    /**
     * Counts here are Strings, while Reply keeps replies as an int. Parse before any arithmetic or
     * numeric sort, since null or non-digit text will not parse.
     */
    private String replies;
    private String threadcount;
    private String tid;
    /**
     * Stays null until setNineGridImageModels runs. The getter hands back this same list, so
     * changes made through it show up in this model.
     */
    private List<NineGridImageModel> nineGridImageModels;
    private String author;
    private String views;
    private String lastpost;
    private String avatar;
    private String digest;
    private String dateline;
    private String attachment;
    private String fid;
    /**
     * The only int field here, so it reads 0 rather than null when never set.
     */
    private int displayorder;

    /** The Discuz thread id, the same as tid. */
    public String getThreadId() {
        return tid;
    }


    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getReplies() {
        return replies;
    }

    public void setReplies(String replies) {
        this.replies = replies;
    }

    public String getThreadcount() {
        return threadcount;
    }

    public void setThreadcount(String threadcount) {
        this.threadcount = threadcount;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public List<NineGridImageModel> getNineGridImageModels() {
        return nineGridImageModels;
    }

    public void setNineGridImageModels(List<NineGridImageModel> nineGridImageModels) {
        this.nineGridImageModels = nineGridImageModels;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getLastpost() {
        return lastpost;
    }

    public void setLastpost(String lastpost) {
        this.lastpost = lastpost;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setDisplayorder(int displayorder) {
        this.displayorder = displayorder;
    }

    public int getDisplayorder() {
        return displayorder;
    }
}
