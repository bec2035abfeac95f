// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): only the members this project calls.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    /** Empty (anchor) messages. */
    undef,
    text,
    image,
    audio,
    location,
    custom
}
