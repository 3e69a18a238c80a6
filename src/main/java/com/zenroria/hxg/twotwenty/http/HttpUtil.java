/*
 * Builds request URLs and form-parameter maps, and sends the HTTP calls that RequestManager
 * chooses between. A URL is the base picked by baseUrl, or the api.host system property when it is
 * set, followed by an action path. Each parameter builder returns a new HashMap of string values,
 * ready to be sent as POST form fields. getRequest, postRequest and postStringRequest send through
 * OkHttpUtils with a 10-second connect timeout, return an empty string at once, and report only
 * through the callback: a response goes through JsonUtil.buildResult before onSuccess, and an
 * error marks the shared CallBackResult before onFailure.
 */
package com.zenroria.hxg.twotwenty.http;

import android.content.Context;

import com.squareup.okhttp.Request;
import com.zenroria.hxg.twotwenty.callback.ResultCallback;
import com.zenroria.hxg.twotwenty.utils.AppLog;
import com.zenroria.hxg.twotwenty.utils.JsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

public class HttpUtil {

    /**
     * Plain concatenation with no separator handling; every action in ApiRequest starts with a
     * slash, so selector 3 with "/api/" gives the third base followed by /api/.
     */
    public static String buildUrl(int baseUrl, String action) {
        return baseUrl(baseUrl) + action;
    }

    /**
     * Each builder creates a fresh map per call, so a caller can add or change entries without
     * touching other requests; a null argument is stored as a null value, which HashMap allows.
     */
    public static Map<String, String> phoneParams(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        return params;
    }

    /**
     * The username is stored under the key "user" and pwd under "password".
     */
    public static Map<String, String> registerParams(String username, String phone, String code, String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("user", username);
        params.put("phone", phone);
        params.put("code", code);
        params.put("password", pwd);
        return params;
    }
    public static Map<String,String> loginParams(String phone, String pwd){
        Map<String,String> params = new HashMap<>();
        params.put("phone",phone);
        params.put("password",pwd);
        return params;
    }

    /**
     * idParams and itemIdParams build identical maps with the single key "id".
     */
    public static Map<String,String> idParams(String id){
        Map<String,String> params = new HashMap<>();
        params.put("id",id);
        return  params;
    }

    public static Map<String,String> appIdParams(String appid){
        Map<String,String> params = new HashMap<>();
        params.put("appid",appid);
        return  params;
    }
    public static Map<String,String> maxIdParams(String maxid){
        Map<String,String> params = new HashMap<>();
        params.put("maxid",maxid);
        return  params;
    }
    /**
     * The page is sent as decimal text, so page 3 becomes "3"; there is no range check, so 0 or
     * negative values are sent as given.
     */
    public static Map<String, String> pageParams(int page){
        Map<String,String> params = new HashMap<>();
        params.put("page",page+"");
        return  params;
    }
    public static Map<String, String> channelPageParams(String col, int page){
        Map<String,String> params = new HashMap<>();
        params.put("channel",col);
        params.put("page",page+"");
        return  params;
    }
    public static Map<String, String> urlParams(String url){
        Map<String,String> params = new HashMap<>();
        params.put("url",url);
        return  params;
    }
    /**
     * The key is "new", not "news".
     */
    public static Map<String, String> newsParams(String news){
        Map<String,String> params = new HashMap<>();
        params.put("new",news);
        return  params;
    }

    public static Map<String, String> itemIdParams(String id){
        Map<String,String> params = new HashMap<>();
        params.put("id",id);
        return  params;
    }

    /**
     * bs is always sent as "1"; only the channel varies.
     */
    public static Map<String, String> channelBsParams(String col){
        Map<String,String> params = new HashMap<>();
        params.put("channel",col);
        params.put("bs",1+"");
        return  params;
    }

    public static Map<String,String> phoneCodePasswordParams(String phone, String code, String pwd){
        Map<String,String> params = new HashMap<>();
        params.put("phone",phone);
        params.put("code",code);
        params.put("password",pwd);
        return params;
    }

    /**
     * This builder and the next three add a service entry beside the usual keys; for example,
     * servicePageParams("s", "c", 2) yields service=s, channel=c and page=2.
     */
    public static Map<String,String> servicePageParams(String service, String col, int page){

        Map<String,String> params = new HashMap<>();
        params.put("service",service);
        params.put("channel",col);
        params.put("page",page+"");
        return params;
    }

    public static Map<String,String> serviceIdPageParams(String service, String id, int page){
        Map<String,String> params = new HashMap<>();
        params.put("service",service);
        params.put("id",id);
        params.put("page",page+"");
        return params;
    }

    public static Map<String,String> serviceChannelIdParams(String service, String col, String id){
        Map<String,String> params = new HashMap<>();
        params.put("service",service);
        params.put("channel",col);
        params.put("id",id);
        return params;
    }

    public static Map<String,String> serviceUrlParams(String service,String url){
        Map<String, String> params = new HashMap<>();
        params.put("service",service);
        params.put("url",url);
        return params;
    }

    /**
     * A non-null api.host property takes precedence over the selector and becomes the whole base,
     * with the action appended directly to it; an empty property still counts, because only null
     * is checked.
     */
    public static String baseUrl(int baseUrl) {
        String host = System.getProperty("api.host");
        if (host != null) {
            return host;
        }
        String url;
        switch (baseUrl) {
            case 1:
                url = "https://api-one.example";
                break;
            case 2:
                url = "https://203.0.113.10";
                break;
            case 3:
                url = "https://api-three.example";
                break;
            // Any selector other than 1 or 3, including 0 and negative values, falls back to the
            // same base as selector 2.
            default:
                url = "https://203.0.113.10";
                break;
        }
        return url;
    }

    /**
     * get请求
     */
    public static String getRequest(final String url, final ResultCallback callback, final CallBackResult result) {
        // Sends a GET to the URL as given; the CallBackResult is captured by the callback object
        // and filled only when the call finishes.
        OkHttpUtils.get().url(url)
                .build()
                .connTimeOut(10000L)
                .execute(new StringCallback() {
                    // On failure, url is written back onto the result, tag becomes -1 and success
                    // false, all before onFailure, so the callback sees them; the exception is
                    // only logged, not passed on.
                    @Override
                    public void onError(Request call, Exception e) {
                        result.tag = -1;
                        result.url = url;
                        result.success = false;
                        callback.onFailure(result);
                        AppLog.logRequest("httpUtil", "onError e = " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        AppLog.logRequest("httpUtil", "Getresponse= " + response);
                        // JsonUtil.buildResult receives the result, its request action and the raw
                        // body, and whatever it returns goes to onSuccess.
                        callback.onSuccess(JsonUtil.buildResult(result, result.requestAction, response));
                    }
                });

        // Always empty: the response arrives later through the callback, so this value carries no
        // data.
        return "";
    }

    public static String xmlRequest(final String url, final ResultCallback callback, CallBackResult result) {
        return "";
    }

    /**
     * Sends postString as the raw request body, with the same result handling as getRequest except
     * that the response is not logged.
     */
    public static String postStringRequest(final String url, String postString, final ResultCallback callback, final CallBackResult result) {

        OkHttpUtils.postString().url(url).content(postString).build().connTimeOut(10000L).execute(new StringCallback() {
            @Override
            public void onResponse(String response) {
                callback.onSuccess(JsonUtil.buildResult(result, result.requestAction, response));
            }

            @Override
            public void onError(Request call, Exception e) {
                result.tag = -1;
                result.url = url;
                result.success = false;
                callback.onFailure(result);
                AppLog.logRequest("httpUtil", "onError e = " + e.getMessage());
            }
        });
        return "";
    }

    /**
     * post请求
     */
    public static String postRequest(Context context, final String url, Map<String, String> params, final ResultCallback callback, final CallBackResult result) {
        // only the parameter names are logged, values may hold passwords
        AppLog.logRequest("httpUtil", "post = " + (params == null ? null : params.keySet()));

        // Sends params as form fields; params is not checked for null here, and RequestManager
        // only calls this with a non-empty map.
        OkHttpUtils.post().url(url).params(params).build().connTimeOut(10000L)
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        AppLog.logRequest("httpUtil", "Postresponse= " + response);
                        callback.onSuccess(JsonUtil.buildResult(result, result.requestAction, response));
                    }

                    @Override
                    public void onError(Request call, Exception e) {
                        // Same failure marking as getRequest; all three fields are set before
                        // onFailure runs.
                        result.url = url;
                        result.tag = -1;
                        result.success = false;
                        callback.onFailure(result);
                        AppLog.logRequest("httpUtil", "onError e = " + e.getMessage());
                    }
                });
        return "";
    }
}
