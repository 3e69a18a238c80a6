/*
 * Holder for one list item with a title, creation time, thumbnail and url, each stored and
 * returned unchanged.
 */
package com.zenroria.hxg.twotwenty.bean;

public class QHKTBean {
    private String title;
    private String createdTime;
    private String thumb;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
