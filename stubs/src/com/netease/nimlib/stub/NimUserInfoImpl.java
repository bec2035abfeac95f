// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the object behind NimUserInfo.
package com.netease.nimlib.stub;

import android.text.TextUtils;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps a user record whose extension JSON text is parsed again on each getExtensionMap call into
 * a new map of its top-level keys. Null or empty text gives null, and so does text that does not
 * parse.
 */
class NimUserInfoImpl implements NimUserInfo {
    private final String account;
    private final String name;
    private final String avatar;
    /** JSON object text, or null. */
    private final String extension;

    NimUserInfoImpl(String account, String name, String avatar, String extension) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
        this.extension = extension;
    }

    @Override public String getAccount() { return account; }
    @Override public String getName() { return name; }
    @Override public String getAvatar() { return avatar; }

    @Override
    public Map<String, Object> getExtensionMap() {
        if (TextUtils.isEmpty(extension)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(extension);
            Map<String, Object> map = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.get(key));
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }
}
