/*
 * Callback pair that receives a CallBackResult when a request succeeds or fails.
 */
package com.zenroria.hxg.twotwenty.callback;

import com.zenroria.hxg.twotwenty.http.CallBackResult;

public interface ResultCallback {
    void onSuccess(CallBackResult result);
    void onFailure(CallBackResult result);
}
