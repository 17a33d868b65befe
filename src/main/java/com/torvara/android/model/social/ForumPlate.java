/*
 * Holds a name, description, icon and fid together with posts and threads counts, each a String
 * stored as given.
 */
package com.torvara.android.model.social;

import unnamed.BaseModel;

public class ForumPlate extends BaseModel {

    private String name;
    private String description;
    /**
     * Counts are kept as Strings, so showing them needs no conversion. Any arithmetic or numeric
     * sort means parsing them first, which fails on null or non-digit text.
     */
    private String posts;
    private String threads;
    private String icon;
    private String fid;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPosts() {
        return posts;
    }

    public void setPosts(String posts) {
        this.posts = posts;
    }

    public String getThreads() {
        return threads;
    }

    public void setThreads(String threads) {
        this.threads = threads;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }
}
