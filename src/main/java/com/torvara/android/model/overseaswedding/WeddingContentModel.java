/*
 * Holds one content section of an overseas wedding offer: a name, an icon, text content and its
 * own list of WeddingImageModel entries. OverseasWeddingModel keeps a list of these sections.
 */
package com.torvara.android.model.overseaswedding;

import java.util.List;
import unnamed.BaseModel;

public class WeddingContentModel extends BaseModel {

    private String name;
    private String icon;
    private String content;
    /**
     * The getter returns this same list object and the setter stores the caller's list without
     * copying, so changes made through either reference show in both.
     */
    private List<WeddingImageModel> imageModels;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<WeddingImageModel> getImageModels() {
        return imageModels;
    }

    public void setImageModels(List<WeddingImageModel> imageModels) {
        this.imageModels = imageModels;
    }
}
