// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): only the members this project calls.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    /** Signs in; fails with 302 when the account or token is wrong. */
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();

    /** Opens the local data of an account without signing in. */
    boolean openLocalCache(String account);
}
