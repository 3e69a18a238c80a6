/*
 * Holder for one list item with a title, nickname, creation time, logo and url, all plain strings.
 */
package com.zenroria.hxg.twotwenty.bean;

public class QHBKBean {
    private String title;
    private String nickname;
    /**
     * The underscore name is kept in the accessors as getCreate_time and setCreate_time.
     */
    private String create_time;
    private String logo;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
