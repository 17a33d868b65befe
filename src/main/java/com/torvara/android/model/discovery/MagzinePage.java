package com.torvara.android.model.discovery;

import unnamed.BaseModel;

/**
 * A magazine page entry with a name, cover path, id, a collection count and a collected flag, read
 * and written through plain accessors.
 */
public class MagzinePage extends BaseModel {

    private String name;
    /**
     * An int, so it is 0 when never set.
     */
    private int collectionCount;
    private String coverPath;
    private String id;
    /**
     * Defaults to false until setIsCollect is called; changing it does not change collectionCount,
     * so callers keep the two in step.
     */
    private boolean collect;

    public boolean isCollect() {
        return collect;
    }

    public void setIsCollect(boolean collect) {
        this.collect = collect;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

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
}
