/*
 * A tag as an id and a name, both strings.
 */
package com.torvara.android.model.discovery;

import unnamed.BaseModel;

public class Tag extends BaseModel {

    private String id;
    private String name;

    /**
     * Leaves both fields null until the setters run.
     */
    public Tag() {
    }

    /**
     * Sets both fields at once.
     */
    public Tag(String id, String name) {
        this.id = id;
        this.name = name;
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
}
