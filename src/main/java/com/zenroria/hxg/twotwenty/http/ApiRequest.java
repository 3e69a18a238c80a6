/*
 * Maps a numeric module code to a server path and passes it, with the caller's parameters,
 * callback, base-URL selector and refresh flag, to RequestManager. request picks the path in a
 * switch, and sendRequest joins that path to the base chosen by HttpUtil.buildUrl, logs the full
 * URL and queues the call on the cached RequestManager. The module code travels on as the request
 * action, so the callback can tell apart modules that hit the same path. Nothing is returned; the
 * outcome reaches the caller only through the callback.
 */
package com.zenroria.hxg.twotwenty.http;

import android.content.Context;

import com.zenroria.hxg.twotwenty.callback.ResultCallback;
import com.zenroria.hxg.twotwenty.utils.AppLog;

import java.util.Map;

public class ApiRequest {
    /**
     * Lazily created single instance; the class keeps no other state, so every caller shares the
     * same dispatcher.
     */
    private static ApiRequest instance;

    /**
     * Private so that instances come only from getInstance.
     */
    private ApiRequest() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ApiRequest getInstance() {
        if (instance == null) {
            instance = new ApiRequest();
        }
        return instance;
    }

    /**
     * module selects both the path and the request action, baseUrl selects the host through
     * HttpUtil.baseUrl, and refresh is copied unchanged onto the CallBackResult. The params decide
     * the method later in RequestManager: a non-empty map becomes a form POST, and null or empty
     * becomes a GET. For example, module 10009 with selector 1 and loginParams posts phone and
     * password to the selector-1 base followed by /index.php?c=User&a=login, and the callback sees
     * requestAction 10009.
     */
    public void request(Context context, Map<String, String> params, ResultCallback callback, int module, int baseUrl, int refresh) {
        switch (module) {
            // Codes 10002, 10003, 10004 and 10006 all use this same path; only the request action
            // passed along differs.
            case 10002:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/home/interface/title", 10002);
                break;
            case 10003:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/home/interface/title", 10003);
                break;
            case 10004:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/home/interface/title", 10004);
                break;
            case 10005:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/Home/interface3/ths_turns_img", 10005);
                break;
            case 10006:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/home/interface/title", 10006);
                break;
            case 10007:
                // Some paths carry their own query string, which is appended to the base verbatim;
                // a GET adds no further parameters to it.
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php?c=Sms&a=sendSms", 10007);
                break;
            case 10008:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php?c=User&a=register", 10008);
                break;
            case 10009:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php?c=User&a=login", 10009);
                break;
            case 10010:
                sendRequest(context, params, callback, baseUrl, refresh, "/app/api/get", 10010);
                break;
            case 10011:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/Home/Interface/analysis", 10011);
                break;
            case 10012:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/Home/Interface/liveNews", 10012);
                break;
            case 10013:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/Home/interface3/cf139_problem", 10013);
                break;
            case 10014:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/Home/interface2/qh_news", 10014);
                break;
            case 10015:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/Home/interface2/qh_research", 10015);
                break;
            case 10016:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/Home/interface4/fxstreet_acticle", 10016);
                break;
            case 10017:
                // The bare /api/ path is shared by 10017, 10040 to 10044 and 10046 to 10049, so
                // those modules differ only by the parameters the caller supplies and by the
                // request action.
                sendRequest(context, params, callback, baseUrl, refresh, "/api/", 10017);
                break;
            case 10018:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/Home/interface4/cngold_acticle", 10018);
                break;
            case 10019:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/Home/interface/many_title", 10019);
                break;
            case 10020:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/Home/interface4/fx168_acticle", 10020);
                break;
            case 10021:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/Home/interface4/sina_acticle", 10021);
                break;
            case 10022:
                // Same path as 10013; in the same way, 10028 and 10030, 10032 and 10033, and 10038
                // and 10039 are pairs that share one path.
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/Home/interface3/cf139_problem", 10022);
                break;
            case 10023:
                // 10014 uses the same endpoint with no query string, while 10023, 10026 and 10027
                // each fix a different col value in the path.
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/Home/interface2/qh_news?col=218391", 10023);
                break;
            case 10024:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/Home/interface3/jrj_acticle", 10024);
                break;
            case 10025:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/Home/interface3/jrj_title", 10025);
                break;
            case 10026:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/Home/interface2/qh_news?col=76617", 10026);
                break;
            case 10027:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/Home/interface2/qh_news?col=76624", 10027);
                break;
            case 10028:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/Home/interface2/cngold", 10028);
                break;
            case 10029:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/Home/interface5/fx678_video", 10029);
                break;
            case 10030:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/Home/interface2/cngold", 10030);
                break;
            case 10031:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/Home/interface11/cngold_dpd", 10031);
                break;
            case 10032:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/Home/interface5/jrj_gjsjd", 10032);
                break;
            case 10033:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/Home/interface5/jrj_gjsjd", 10033);
                break;
            case 10034:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/Home/interface5/fx678_video_dpd", 10034);
                break;
            case 10035:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/Home/interface4/ths_acticle", 10035);
                break;
            case 10036:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/home/user/retrieve", 10036);
                break;
            case 10037:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/home/interface3/cf139_video", 10037);
                break;
            case 10038:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/Home/interface5/fx678_whjjs", 10038);
                break;
            case 10039:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/Home/interface5/fx678_whjjs", 10039);
                break;
            case 10040:
                sendRequest(context, params, callback, baseUrl, refresh, "/api/", 10040);
                break;
            case 10041:
                sendRequest(context, params, callback, baseUrl, refresh, "/api/", 10041);
                break;
            case 10042:
                sendRequest(context, params, callback, baseUrl, refresh, "/api/", 10042);
                break;
            case 10043:
                sendRequest(context, params, callback, baseUrl, refresh, "/api/", 10043);
                break;
            case 10044:
                sendRequest(context, params, callback, baseUrl, refresh, "/api/", 10044);
                break;
            case 10045:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/home/interface5/qwsp", 10045);
                break;
            case 10046:
                sendRequest(context, params, callback, baseUrl, refresh, "/api/", 10046);
                break;
            case 10047:
                sendRequest(context, params, callback, baseUrl, refresh, "/api/", 10047);
                break;
            case 10048:
                sendRequest(context, params, callback, baseUrl, refresh, "/api/", 10048);
                break;
            case 10049:
                sendRequest(context, params, callback, baseUrl, refresh, "/api/", 10049);
                break;
            case 10050:
                sendRequest(context, params, callback, baseUrl, refresh, "/index.php/Admin/interface/get", 10050);
                break;
            // Any other code, for example 10001 or 10051, sends nothing and never calls the
            // callback.
            default:
                break;
        }
    }

    /**
     * Builds the full URL, logs it and hands the request to RequestManager. requestAction is the
     * module code from request, and the Context is used only to get the cached RequestManager.
     */
    private void sendRequest(Context context, Map<String, String> params, ResultCallback callback, int baseUrl, int refresh, String action, int requestAction) {
        String url = HttpUtil.buildUrl(baseUrl, action);
        AppLog.logRequest("doAllHttp", "\u8bf7\u6c42\u8bbf\u95eeurl = " + url);
        // RequestManager drops an empty URL, but the URL here is never empty because every path is
        // non-empty.
        RequestManager.getInstance(context).send(requestAction, url, callback, params, refresh);
    }

}
