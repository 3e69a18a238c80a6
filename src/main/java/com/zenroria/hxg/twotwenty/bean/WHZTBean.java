/*
 * Holder for a topic: a tabloid string and a list of Content groups, each of which wraps a list of
 * HomeBean.Bottom items.
 */
package com.zenroria.hxg.twotwenty.bean;

import java.util.List;

public class WHZTBean {
    private String tabloid;
    private List<Content> content;

    public String getTabloid() {
        return tabloid;
    }

    public void setTabloid(String tabloid) {
        this.tabloid = tabloid;
    }

    public List<Content> getContent() {
        return content;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }

    /**
     * Adds one more level, so items are reached as getContent(), then each group's getContent(),
     * then the Bottom entries.
     */
    public static class Content {
        private List<HomeBean.Bottom> content;

        public List<HomeBean.Bottom> getContent() {
            return content;
        }

        public void setContent(List<HomeBean.Bottom> content) {
            this.content = content;
        }
    }
}
