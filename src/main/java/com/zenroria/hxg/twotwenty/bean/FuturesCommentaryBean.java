/*
 * Holder for a futures commentary list: an id plus a list of entries, each with a name, time,
 * title and url, all kept as strings.
 */
package com.zenroria.hxg.twotwenty.bean;

import java.util.List;

public class FuturesCommentaryBean {
    private String id;
    /**
     * Null until setList is called; callers that iterate it must check for that.
     */
    private List<FuturesCommentary> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<FuturesCommentary> getList() {
        return list;
    }

    public void setList(List<FuturesCommentary> list) {
        this.list = list;
    }

    /**
     * One commentary entry; every field is a String, including time, and none is parsed.
     */
    public static class FuturesCommentary {
        private String name;
        private String time;
        private String title;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
