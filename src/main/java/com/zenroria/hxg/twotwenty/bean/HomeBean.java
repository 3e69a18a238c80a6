/*
 * The outer class has no members of its own; it only groups two nested holders, one for banner
 * entries and one for bottom list entries.
 */
package com.zenroria.hxg.twotwenty.bean;

public class HomeBean {
    /**
     * Banner entry: the url it links to, an image string and a title, each stored and returned as
     * given.
     */
    public static class Banner {
        private String url;
        private String img;
        private String title;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Bottom list entry with image, title, content, time, page views and url. WHZTBean.Content
     * also uses it as its item type, so changing its fields changes both.
     */
    public static class Bottom {
        private String img;
        private String title;
        private String content;
        private String time;
        /**
         * Page views are kept as a String, not a number, so any arithmetic needs parsing first.
         */
        private String pageviews;
        private String url;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getPageviews() {
            return pageviews;
        }

        public void setPageviews(String pageviews) {
            this.pageviews = pageviews;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
