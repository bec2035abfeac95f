package com.lanberen.commonlibrary.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one setting that points the hosts the code names at another server: the system property
 * {@code api.redirect} (for example {@code http://127.0.0.1:18080}). Unset, the URLs go out as the
 * code gives them. Set, every request goes to that server with the same path and query, and the
 * host it was meant for in the header {@code X-Original-Host}.
 */
public class HostRedirectInterceptor implements Interceptor {
    public static final String SETTING = "api.redirect";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String target = System.getProperty(SETTING);
        if (target == null || target.isEmpty()) {
            return chain.proceed(request);
        }
        HttpUrl to = HttpUrl.get(target);
        HttpUrl url = request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
        return chain.proceed(request.newBuilder().url(url)
                .header("X-Original-Host", request.url().host()).build());
    }
}
