// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): only the members this project calls.
package com.netease.nimlib.sdk;

/** Online status of this client. */
public enum StatusCode {
    UNLOGIN,
    CONNECTING,
    LOGINING,
    LOGINED,
    /** Automatic login refused: wrong account or token. */
    PWD_ERROR
}
