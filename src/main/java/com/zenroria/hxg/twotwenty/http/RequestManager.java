/*
 * Caches one RequestManager behind a soft reference and turns each send into a RequestTask that
 * picks which HttpUtil call to make. Each task gets a new CallBackResult that carries the request
 * action, refresh flag and URL into the HTTP call, and the outcome reaches the caller only through
 * the ResultCallback. A non-empty parameter map makes the call a form POST; otherwise, for the
 * URLs ApiRequest builds, it is a GET.
 */
package com.zenroria.hxg.twotwenty.http;

import android.content.Context;
import android.text.TextUtils;

import com.zenroria.hxg.twotwenty.callback.ResultCallback;
import com.zenroria.hxg.twotwenty.utils.AppLog;

import java.lang.ref.SoftReference;
import java.util.Map;

public class RequestManager {
    private Context context;
    /**
     * A soft reference lets the garbage collector reclaim the manager under memory pressure, after
     * which getInstance builds a new one.
     */
    private static SoftReference<RequestManager> cachedInstance = null;

    /**
     * Returns the cached manager while it is still alive; otherwise it creates one with the given
     * Context and caches it. While a manager is cached, the Context passed on later calls is
     * ignored.
     */
    public synchronized static RequestManager getInstance(Context context) {
        RequestManager manager = null;
        if (cachedInstance == null) {
            manager = null;
        } else {
            manager = cachedInstance.get();
        }

        if (manager == null) {
            manager = new RequestManager(context);
            cachedInstance = new SoftReference<RequestManager>(manager);
        }

        return manager;
    }

    private RequestManager(Context context) {
        this.context = context;
    }

    /**
     * A null or empty URL is dropped without calling the callback.
     */
    public void send(int requestAction, String url, ResultCallback callback, Map<String, String> params, int refresh) {
        if (!TextUtils.isEmpty(url)) {
            RequestTask requestTask = new RequestTask(requestAction, callback, params, refresh);
            requestTask.execute(url);
        }
    }

    class RequestTask {
        int requestAction;
        ResultCallback callback;
        int refresh;
        String url = null;
        String postBody;
        Map<String, String> params;

        public RequestTask(int requestAction, ResultCallback callback, Map<String, String> params, int refresh) {
            super();

            this.callback = callback;
            this.refresh = refresh;
            this.requestAction = requestAction;
            this.params = params;
        }

        /**
         * Only the first argument is used as the URL; any extra arguments are ignored.
         */
        public void execute(String... args) {
            if (args != null && args.length > 0) {
                url = args[0];
            }
            // A new result object per task keeps separate requests from sharing state.
            CallBackResult result = new CallBackResult();
            result.requestAction = requestAction;
            result.refresh = refresh;
            result.url = url;

            String tmpResult = null;
            AppLog.logRequest("MarketSourse", "head:");
            // A null or empty map skips the POST. For example, pageParams(2) has one entry and
            // goes out as a form POST with page=2, while null moves on to the later checks.
            if (params != null && params.size() > 0) {
                // only the parameter names are logged, values may hold passwords
                AppLog.logRequest("MarketSourse", "post:" + params.keySet());
                tmpResult = HttpUtil.postRequest(context, url, params, callback, result);
                AppLog.logRequest("MarketSourse", "postresult:" + tmpResult);
            } else if (postBody != null && "".equals(postBody)) {
                HttpUtil.postStringRequest(url, postBody, callback, result);
            } else if (url.endsWith(".txt")) {
                tmpResult = HttpUtil.xmlRequest(url, callback, result);
                AppLog.logRequest("MarketSourse", "xml:" + tmpResult);
            } else {
                tmpResult = HttpUtil.getRequest(url, callback, result);
                AppLog.logRequest("MarketSourse", "getresult:" + tmpResult);
            }

            AppLog.logRequest("MarketSourse", "result:" + result.payload);
            AppLog.logRequest("MarketSourse", "url:" + url);
        }
    }

}
