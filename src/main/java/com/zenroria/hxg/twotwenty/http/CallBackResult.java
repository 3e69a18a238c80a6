/*
 * Carries one request's context and outcome between RequestManager, HttpUtil and the
 * ResultCallback. RequestManager sets requestAction, refresh and url before sending, error
 * handlers set tag to -1 and success to false, and a response passes through JsonUtil.buildResult
 * before onSuccess.
 */
package com.zenroria.hxg.twotwenty.http;

public class CallBackResult {
    public int tag;//状态码
    public String url;
    public boolean success;
    public int refresh;//刷新数据
    public Object payload;
    public int requestAction;
    public String errCode;
    public String errInfo;
    public int result;
    public int currentPage = 0;
    public String json;
    public int loginUserId;

    @Override
    public String toString() {
        // The labels differ from the field names: code shows success, reFresh shows refresh, and
        // obj shows payload.
        return "CallBackResult{" +
                "tag=" + tag +
                ", url='" + url + '\'' +
                ", code=" + success +
                ", reFresh=" + refresh +
                ", obj=" + payload +
                ", request_action=" + requestAction +
                ", err_code='" + errCode + '\'' +
                ", err_info='" + errInfo + '\'' +
                ", result=" + result +
                ", currentPage=" + currentPage +
                ", json='" + json + '\'' +
                ", loginUserId=" + loginUserId +
                '}';
    }
}
