package com.jalrarix.propertyconsultant.utils;

import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import java.util.UUID;

/**
 * App helpers called statically from Kotlin and Java.
 */
public class OtherUtils {
    private static final String KEY_DEVICE_ID = "deviceId";
    // Value some devices report for every unit; it identifies nothing.
    private static final String BAD_ANDROID_ID = "9774d56d682e549c";

    /**
     * Stable id of this installation: the system ANDROID_ID, or when there is none a random UUID
     * kept in SharedPreferences so it stays the same across starts.
     */
    public static String getDeviceId() {
        String androidId = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId) && !BAD_ANDROID_ID.equals(androidId)) {
            return androidId;
        }
        String saved = SPUtils.getInstance().getString(KEY_DEVICE_ID, "");
        if (TextUtils.isEmpty(saved)) {
            saved = UUID.randomUUID().toString().replace("-", "");
            SPUtils.getInstance().put(KEY_DEVICE_ID, saved);
        }
        return saved;
    }
}
