// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): only the members this project calls.
package com.netease.nimlib.sdk;

public class ResponseCode {
    public static final short RES_SUCCESS = 200;
    /** Wrong account or token. */
    public static final short RES_EUIDPASS = 302;
    /** Target does not exist. */
    public static final short RES_ENONEXIST = 404;
    public static final short RES_EXCEPTION = 1000;
}
