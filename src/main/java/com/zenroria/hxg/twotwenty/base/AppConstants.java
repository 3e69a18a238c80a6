/*
 * Shared app-wide values: the application context and a set of page and image URLs. Each URL is
 * built once, when the class first loads, from HttpUtil.baseUrl(1) plus a fixed path, so a base
 * URL that changes later does not reach these strings.
 */
package com.zenroria.hxg.twotwenty.base;

import android.content.Context;

import com.zenroria.hxg.twotwenty.http.HttpUtil;

public class AppConstants {
    /**
     * Set by MyApplication.onCreate.
     */
    public static Context application;
    public static String appKey = "twotwenty-app-key";
    public static String channelUrl = HttpUtil.baseUrl(1) + "/pages/channel.html";
    public static String quoteUrl = HttpUtil.baseUrl(1) + "/pages/quote/";
    public static String futuresQuoteUrl = HttpUtil.baseUrl(1) + "/pages/futures-quote.html";
    public static String calendarUrl = HttpUtil.baseUrl(1) + "/pages/calendar.html";
    public static String lessonListUrl = HttpUtil.baseUrl(1) + "/pages/lessons.html";
    public static String collegeUrl = HttpUtil.baseUrl(1) + "/pages/college.html";
    public static String riskImageUrl = HttpUtil.baseUrl(1) + "/images/risk.png";
    public static String riskTextImageUrl = HttpUtil.baseUrl(1) + "/images/risk-text.png";
    public static String webCacheDir = "/webcache";
}
