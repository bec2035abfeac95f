// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the future behind InvocationFuture.
package com.netease.nimlib.stub;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;

/** Completed once; the callback is called once, on the main thread, whether set before or after completion. */
class SimpleFuture<T> implements AbortableFuture<T> {
    private RequestCallback<T> callback;
    private boolean done;
    private boolean delivered;
    private boolean aborted;
    private int code;
    private T result;

    @Override
    public synchronized void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        deliver();
    }

    @Override
    public synchronized boolean abort() {
        aborted = true;
        return !delivered;
    }

    synchronized void succeed(T result) {
        complete(ResponseCode.RES_SUCCESS, result);
    }

    synchronized void fail(int code) {
        complete(code, null);
    }

    private void complete(int code, T result) {
        if (done) {
            return;
        }
        done = true;
        this.code = code;
        this.result = result;
        deliver();
    }

    private void deliver() {
        if (!done || delivered || callback == null) {
            return;
        }
        delivered = true;
        final RequestCallback<T> cb = callback;
        final int c = code;
        final T r = result;
        NimCore.post(() -> {
            synchronized (SimpleFuture.this) {
                if (aborted) {
                    return;
                }
            }
            if (c == ResponseCode.RES_SUCCESS) {
                cb.onSuccess(r);
            } else {
                cb.onFailed(c);
            }
        });
    }
}
