/*
 * Holder for a live news list: a maxid string plus entries that each have a time and a title.
 */
package com.zenroria.hxg.twotwenty.bean;

import java.util.List;

public class InformationLiveBean {
    /**
     * Kept as a String; nothing here parses or compares it.
     */
    private String maxid;
    private List<LiveDetail> list;

    public String getMaxid() {
        return maxid;
    }

    public void setMaxid(String maxid) {
        this.maxid = maxid;
    }

    public List<LiveDetail> getList() {
        return list;
    }

    public void setList(List<LiveDetail> list) {
        this.list = list;
    }

    /**
     * One live entry; time and title are stored as given.
     */
    public static class LiveDetail {
        private String time;
        private String title;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
