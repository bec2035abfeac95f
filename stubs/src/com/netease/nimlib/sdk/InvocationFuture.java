// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): only the members this project calls.
package com.netease.nimlib.sdk;

/** Result of an asynchronous call; the callback runs on the main thread. */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
