/*
 * Groups a name, an icon, a text content and a list of image URL strings for one content item; all
 * four are plain fields set and read through accessors.
 */
package com.torvara.android.model.honeymoon;

import java.util.List;
import unnamed.BaseModel;

public class ItemContentModel extends BaseModel {

    private String name;
    private String icon;
    private String content;
    /**
     * Null until setImgUrls is called; the list passed in is stored by reference, not copied.
     */
    private List<String> imgUrls;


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

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }
}
