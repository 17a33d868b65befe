package com.torvara.android.model.story;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.BaseModel;

/**
 * A wedding story (an album of photos with a subject). Drafts are kept in ObjectCache while the
 * user edits them.
 */
// HANDEDITED
public class Story extends BaseModel {
    private String storyId;
    private String subject;
    private String summary;
    private String coverUrl;
    private int coverIndex;
    private boolean coverPicked;
    private String avatar;
    private String userName;
    private boolean draft;
    private int imageCount;
    private Date postDate;
    private boolean collect;
    private boolean recommend;
    private int recommendCount;
    private int commentCount;
    private String wapUrl;
    private String status;
    private List<StoryPhoto> storyPhotos = new ArrayList<StoryPhoto>();

    public String getStoryId() {
        return storyId;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * The photo at coverIndex once another one is picked, or while the story has no cover address
     * (a new story, or "" from the server); else the cover address the server gave.
     */
    public String getCoverUrl() {
        if ((coverPicked || coverUrl == null || coverUrl.isEmpty()) && coverIndex >= 0 && coverIndex < storyPhotos.size()) {
            return storyPhotos.get(coverIndex).getDisplayUrl();
        }
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getCoverIndex() {
        return coverIndex;
    }

    public void setCoverIndex(int coverIndex) {
        coverPicked |= coverIndex != this.coverIndex;
        this.coverIndex = coverIndex;
    }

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

    public boolean isDraft() {
        return draft;
    }

    public void setDraft(boolean draft) {
        this.draft = draft;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public Date getPostDate() {
        return postDate;
    }

    public void setPostDate(Date postDate) {
        this.postDate = postDate;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public int getRecommendCount() {
        return recommendCount;
    }

    public void setRecommendCount(int recommendCount) {
        this.recommendCount = recommendCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getWapUrl() {
        return wapUrl;
    }

    public void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<StoryPhoto> getStoryPhotos() {
        return storyPhotos;
    }

    public void setStoryPhotos(List<StoryPhoto> storyPhotos) {
        this.storyPhotos = storyPhotos == null ? new ArrayList<StoryPhoto>() : storyPhotos;
    }

    /**
     * Appends one photo per local file path.
     */
    public void addStoryPhoto(List<String> paths) {
        for (String path : paths) {
            StoryPhoto photo = new StoryPhoto();
            photo.setUrl(path);
            photo.setDescription("");
            storyPhotos.add(photo);
        }
    }

    /**
     * Removes the given photos; the cover stays on the same photo, or goes back to the first one
     * when the cover itself was removed.
     */
    public void removeStoryPhoto(List<StoryPhoto> photos) {
        StoryPhoto cover = coverIndex >= 0 && coverIndex < storyPhotos.size()
                ? storyPhotos.get(coverIndex) : null;
        storyPhotos.removeAll(photos);
        int index = cover == null ? -1 : storyPhotos.indexOf(cover);
        coverPicked |= cover != null && index < 0;
        coverIndex = index < 0 ? 0 : index;
    }

    /**
     * The cover as the server knows it: the uploaded path of the cover photo, else the cover url.
     */
    public String getCoverUrlForUpload() {
        if (coverIndex >= 0 && coverIndex < storyPhotos.size()) {
            String id = storyPhotos.get(coverIndex).getPhotoId();
            if (id != null && id.length() > 0) {
                return id;
            }
        }
        return coverUrl;
    }
}
