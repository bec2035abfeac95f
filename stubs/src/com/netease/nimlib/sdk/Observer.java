// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): only the members this project calls.
package com.netease.nimlib.sdk;

import java.io.Serializable;

/** Event observer; the SDK calls it on the main thread. */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
