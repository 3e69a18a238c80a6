/*
 * Holder for one futures news item: title, source, time string, URL and a nested list of picture
 * URLs. It only stores and returns values, with no checks.
 */
package com.zenroria.hxg.twotwenty.bean;

import java.util.List;

public class FuturesBean {
    private String title;
    private String source;
    private String ctime;
    /**
     * Pictures sit two levels down: allPics, then its pics list, then each imgurl; any level may
     * be null until it is set.
     */
    private AllPics allPics;
    /**
     * The field name is all capitals, and its accessors are getURL and setURL.
     */
    private String URL;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public AllPics getAllPics() {
        return allPics;
    }

    public void setAllPics(AllPics allPics) {
        this.allPics = allPics;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    /**
     * Wraps only the list of pictures.
     */
    public static class AllPics {
        private List<Pics> pics;

        public List<Pics> getPics() {
            return pics;
        }

        public void setPics(List<Pics> pics) {
            this.pics = pics;
        }
    }

    /**
     * Holds one picture URL.
     */
    public static class Pics {
        private String imgurl;

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }
}
