/*
 * Names an uploaded image by url, bucket and key, each a string set and read through plain
 * accessors.
 */
package com.torvara.android.model.invitations.newcard;

import unnamed.BaseModel;

public class CardImgUploadModel extends BaseModel {

    private String url;
    private String bucket;
    private String key;


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
