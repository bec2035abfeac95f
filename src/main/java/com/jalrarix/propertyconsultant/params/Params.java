package com.jalrarix.propertyconsultant.params;

import com.jalrarix.propertyconsultant.bean.ConfigResponse;

/**
 * Process-wide values of the app.
 */
public class Params {
    /**
     * True while a SplashActivity is alive (set in its initParams, cleared in its onDestroy); a
     * second splash and the notification entry read it to know the app is already running.
     */
    public static boolean isFirst = false;

    /**
     * Last app configuration: restored from MMKV "config" at start and replaced by common/config.
     */
    public static ConfigResponse configResponse = new ConfigResponse();

    /**
     * WeChat open-platform app id used for sharing.
     */
    public static String weixinAppID = "YOUR_WEIXIN_APP_ID";
}
