/*
 * The outer class is empty; only its nested TtDetail holds data.
 */
package com.zenroria.hxg.twotwenty.bean;

public class TtBean {
    /**
     * One news item with an image, title, publish time and id, all strings; the id is not a number
     * here.
     */
    public static class TtDetail {
        private String image;
        private String newsTitle;
        private String publishTime;
        private String id;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
