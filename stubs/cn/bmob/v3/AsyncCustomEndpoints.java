// Stand-in for the Bmob SDK (its Android native libraries can't load on the JVM host): posts a cloud function to the api.host server.
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import org.json.JSONObject;

import java.io.IOException;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

public class AsyncCustomEndpoints {

    public void callEndpoint(String cloudCodeName, JSONObject params, final CloudCodeListener listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        String host = System.getProperty("api.host");
        // Without api.host the call fails through the listener; the Bmob SDK reads no such
        // property.
        if (host == null) {
            mainHandler.post(() -> listener.done(null, new BmobException("no cloud function server (api.host) is set")));
            return;
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params == null ? "{}" : params.toString());
        Request request = new Request.Builder().url(host + "/1/functions/" + cloudCodeName).post(body).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                mainHandler.post(() -> listener.done(null, new BmobException(e.getMessage())));
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String answer = response.body().string();
                if (response.code() == 200) {
                    mainHandler.post(() -> listener.done(answer, null));
                } else {
                    mainHandler.post(() -> listener.done(null, new BmobException("HTTP " + response.code() + ": " + answer)));
                }
            }
        });
    }
}
