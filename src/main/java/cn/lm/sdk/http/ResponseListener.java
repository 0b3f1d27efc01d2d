/*
 * Callback that receives a request's successful result, typed as T.
 */
package cn.lm.sdk.http;

public interface ResponseListener<T> {
    void onResponse(T response);
}
