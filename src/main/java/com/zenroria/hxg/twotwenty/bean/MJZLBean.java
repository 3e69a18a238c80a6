/*
 * Flat holder of nine String fields, each with a plain getter and setter and no checks or
 * conversion. The field names are used as they stand, and the accessor names follow them exactly.
 */
package com.zenroria.hxg.twotwenty.bean;

public class MJZLBean {
    private String jianjie;
    private String xingming;
    private String ycwzs;
    private String txlj;
    private String tjzs;
    private String zhuanlanid;
    /**
     * The last three fields, title, time and url, are independent of the six before them; nothing
     * here links them.
     */
    private String title;
    private String time;
    private String url;

    public String getJianjie() {
        return jianjie;
    }

    public void setJianjie(String jianjie) {
        this.jianjie = jianjie;
    }

    public String getXingming() {
        return xingming;
    }

    public void setXingming(String xingming) {
        this.xingming = xingming;
    }

    public String getYcwzs() {
        return ycwzs;
    }

    public void setYcwzs(String ycwzs) {
        this.ycwzs = ycwzs;
    }

    public String getTxlj() {
        return txlj;
    }

    public void setTxlj(String txlj) {
        this.txlj = txlj;
    }

    public String getTjzs() {
        return tjzs;
    }

    public void setTjzs(String tjzs) {
        this.tjzs = tjzs;
    }

    public String getZhuanlanid() {
        return zhuanlanid;
    }

    public void setZhuanlanid(String zhuanlanid) {
        this.zhuanlanid = zhuanlanid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
