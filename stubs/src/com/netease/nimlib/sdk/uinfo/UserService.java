// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): only the members this project calls.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public interface UserService {
    /** From the local cache; null when the user was never loaded. */
    NimUserInfo getUserInfo(String account);

    /** Loads the users from the server into the local cache. */
    InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts);
}
