/*
 * Describes one music track by musicId, musicName, musicUrl and musicTime, each a string stored
 * and returned unchanged.
 */
package com.torvara.android.model.invitations;

import unnamed.BaseModel;

public class MusicInfo extends BaseModel {

    private String musicId;
    private String musicName;
    private String musicUrl;
    /**
     * musicTime is text, so any duration math needs parsing by the caller; its format is not fixed
     * by this class.
     */
    private String musicTime;


    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public String getMusicTime() {
        return musicTime;
    }

    public void setMusicTime(String musicTime) {
        this.musicTime = musicTime;
    }
}
