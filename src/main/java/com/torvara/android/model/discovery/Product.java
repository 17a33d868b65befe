/*
 * A discovery product with name, price, cover, summary, counts of collections and comments, a
 * favourite flag, two web addresses and a list of photos. The nested Photo holds one picture's
 * address, caption and size. The product keeps photos only as the list given to setPhotos.
 */
package com.torvara.android.model.discovery;

import java.util.List;
import unnamed.BaseModel;

// HANDEDITED
public class Product extends BaseModel {

    private String coverPath;
    private String id;
    private String name;
    /**
     * Price is text; no parsing or currency handling happens here.
     */
    private String price;
    private int collectionCount;
    /**
     * The list passed to setPhotos is stored as is, so changes the caller makes to it later show
     * through getPhotos.
     */
    private List<Product.Photo> photos;
    private int commentCount;
    private String summary;
    private String wapUrl;
    /**
     * Starts false; setFav does not touch collectionCount, so callers keep the two in step.
     */
    private boolean fav;
    private String url;


    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public List<Product.Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Product.Photo> photos) {
        this.photos = photos;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getWapUrl() {
        return wapUrl;
    }

    public void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
    }

    public boolean isFav() {
        return fav;
    }

    public void setFav(boolean fav) {
        this.fav = fav;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Photo has only a two-argument constructor, which sets url and content.
     */
    public static class Photo extends BaseModel {
        private String url;
        private String content;
        /**
         * The constructor leaves width and height at 0, so new Photo(url, content) reports a 0 by
         * 0 size.
         */
        private int width;
        private int height;

        public Photo(String url, String content) {
            this.url = url;
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
