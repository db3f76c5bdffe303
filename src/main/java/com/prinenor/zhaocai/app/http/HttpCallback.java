package com.prinenor.zhaocai.app.http;

/**
 * Result listener of a callback-based HttpTask. HttpEngine calls it on an OkHttp worker thread:
 * onSuccess with the parsed reply bean, onFail on a transport or parse error.
 */
public interface HttpCallback {
    void onSuccess(Object result);

    void onFail();
}
