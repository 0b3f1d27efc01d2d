/*
 * Callback that receives the exception that ended a request.
 */
package cn.lm.sdk.http;

public interface ResponseErrorListener {
    void onErrorResponse(Exception e);
}
