/*
 * Extends CardBaseModel with a tid and a previewUrl string, both assigned and returned unchanged
 * through accessors.
 */
package com.torvara.android.model.invitations.newcard;



public class CardTemplateModel extends CardBaseModel {

    private String tid;
    private String previewUrl;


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
}
