/*
 * Holder for one list item with a thumbnail, title, two separate time strings and a url.
 */
package com.zenroria.hxg.twotwenty.bean;

public class VpChildBean {
    private String thumb;
    private String title;
    /**
     * addtime and createdTime are separate fields that nothing here relates; each getter returns
     * only its own value.
     */
    private String addtime;
    private String createdTime;
    private String url;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
