/*
 * Holds a reply's avatar, userName, content and postDate, all Strings stored as given. Story keeps
 * its postDate as a Date, but the date here stays text, so sorting or formatting by time needs
 * parsing first.
 */
package com.torvara.android.model.story;

import unnamed.BaseModel;

public class StoryReply extends BaseModel {

    private String avatar;
    private String userName;
    private String content;
    private String postDate;


    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPostDate() {
        return postDate;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }
}
