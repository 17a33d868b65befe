package com.torvara.android.model.invitations.newcard;

import unnamed.BaseModel;

public class CardTemplateModel extends BaseModel {

    private String tid;
    private String previewUrl;
    private String pageModels;


    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getPageModels() {
        return pageModels;
    }

    public void setPageModels(String pageModels) {
        this.pageModels = pageModels;
    }
}
