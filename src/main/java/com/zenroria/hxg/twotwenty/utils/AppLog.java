/*
 * Static hooks that JsonUtil.buildResult calls after parsing each response; a call has no output
 * or side effect.
 */
package com.zenroria.hxg.twotwenty.utils;

/**
 * 日志输出已关闭，所有方法均为空实现
 */
public class AppLog {

    public static void logRequest(String tag, String msg) {
    }

    public static void logInfo(String tag, String msg) {
    }

    public static void logError(String tag, String msg) {
    }

    public static void logDebug(String tag, String msg) {
    }
}
