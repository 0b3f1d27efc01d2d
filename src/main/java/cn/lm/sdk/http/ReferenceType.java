package cn.lm.sdk.http;

/**
 * Carries a request's response body, or the exception that ended it, back to the caller.
 */
public class ReferenceType<T> {
    public T value;
    public Exception exception;
}
