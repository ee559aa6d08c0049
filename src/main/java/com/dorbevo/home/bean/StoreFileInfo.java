/*
 * Holds the descriptive details of one stored file, from its identifiers and paths to its content
 * Uri and size, as plain mutable fields. Every setter stores the value as given, with no checks or
 * conversions, and nothing ties the fields together.
 */
package com.dorbevo.home.bean;

import android.net.Uri;

public class StoreFileInfo {
    private long id;
    private long dataAddTime;
    private String relativePath;
    private String displayName;
    /**
     * The Uri, the data string and the relative path are kept apart, so setting one does not
     * update the others.
     */
    private Uri contentUri;
    private String data;
    private int size;

    public Uri getContentUri() {
        return contentUri;
    }

    public String getData() {
        return data;
    }

    public long getDataAddTime() {
        return dataAddTime;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getId() {
        return id;
    }

    public String getRelativePath() {
        return relativePath;
    }

    public int getSize() {
        return size;
    }

    public void setContentUri(Uri contentUri) {
        this.contentUri = contentUri;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDataAddTime(long dataAddTime) {
        this.dataAddTime = dataAddTime;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
