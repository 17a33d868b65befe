package com.torvara.android.model.message;

import unnamed.BaseModel;

/**
 * Holds one notice by title, content, a time string and an id, each assigned and returned
 * unchanged through its accessors. The time is text and is not parsed here.
 */
public class NoticeModel extends BaseModel {

    private String title;
    private String content;
    private String time;
    private String id;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
