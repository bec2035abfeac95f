// Stand-in for the Huawei live-publish SDK (not served here): only the members this project calls.
package com.huawei.publishsdk;

/** A preview frame (never produced: the camera is a device this stand-in does not have). */
public class HWVideoFrame {
}
