/*
 * Holds one tip record as four strings: content, name, url and type. Each field is read and
 * written only through its own getter and setter, with no checks, defaults or conversion, so a
 * field never set stays null.
 */
package com.torvara.android.model.more;

import unnamed.BaseModel;

public class CopywriterTips extends BaseModel {

    private String content;
    private String name;
    private String url;
    private String type;


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
