/*
 * Wraps a single url String; TopicPlate keeps a list of these in nineGridImageModels.
 */
package com.torvara.android.model.social;

import unnamed.BaseModel;

public class NineGridImageModel extends BaseModel {

    private String url;


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
