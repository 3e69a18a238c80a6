/*
 * Holder for a home page block: a list of knowledge entries, an intro text and a cover string. A
 * separate nested type describes a bottom item with a video, an image and a title.
 */
package com.zenroria.hxg.twotwenty.bean;

import java.util.List;

public class HomeAllBean {
    /**
     * Null until set; each entry carries only a video ID.
     */
    private List<Knowledge> knowledgeList;
    private String intro;
    private String cover;

    public List<Knowledge> getKnowledgeList() {
        return knowledgeList;
    }

    public void setKnowledgeList(List<Knowledge> knowledgeList) {
        this.knowledgeList = knowledgeList;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Holds just the video ID string.
     */
    public static class Knowledge {
        private String videoID;

        public String getVideoID() {
            return videoID;
        }

        public void setVideoID(String videoID) {
            this.videoID = videoID;
        }
    }

    /**
     * No field of the outer class uses this type; it is a standalone holder for an mp4 string, an
     * image string and a title.
     */
    public static class HomeBottom {
        private String mp4;
        private String img;
        private String title;

        public String getMp4() {
            return mp4;
        }

        public void setMp4(String mp4) {
            this.mp4 = mp4;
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
}
