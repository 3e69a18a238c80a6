package com.zenroria.hxg.twotwenty.bean;

/**
 * A channel of the home tabs: its title and channel id.
 */
public class Find2MiddleBean {
    /**
     * There are no setters, so both fields are fixed at construction.
     */
    private String title;
    private String channel;

    public Find2MiddleBean(String title, String channel) {
        this.title = title;
        this.channel = channel;
    }

    public String getTitle() {
        return title;
    }

    public String getChannel() {
        return channel;
    }
}
