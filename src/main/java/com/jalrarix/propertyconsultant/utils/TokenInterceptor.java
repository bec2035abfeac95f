/*
 * Adds common parameters and headers to every outgoing request, then inspects the JSON response
 * for an invalid-token result. The request gets a "city" query parameter if it lacks one, plus
 * appkey, datestamp, sign and, when a token is stored, fgjtoken headers. After the call returns,
 * the body is read from a copy of its buffer, so the caller still receives the whole response.
 * When the body's "result" field equals -999, a TokenInvalidateBean is posted on RxBus for
 * subscribers to react to.
 */
package com.jalrarix.propertyconsultant.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.jalrarix.propertyconsultant.bean.TokenInvalidateBean;
import com.jalrarix.propertyconsultant.bean.UserConfig;
import com.lanberen.commonlibrary.commonutils.RxBus;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Date;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // 拦截请求
        Request request = chain.request();
        // The request sent downstream is the augmented one from addBaseParams, not the caller's
        // original.
        Response response = chain.proceed(addBaseParams(request));
        try {
            if (response.body() != null) {
                JSONObject responseObject = new JSONObject(getBodyString(response));
                // getInt throws when "result" is missing or not numeric; the catch below absorbs
                // that, so no event is posted.
                if (responseObject.getInt("result") == -999) {
                    // token无效，发送事件
                    TokenInvalidateBean tokenInvalidateBean = new TokenInvalidateBean();
                    RxBus.getDefault().post(tokenInvalidateBean);
                }
            }
        } catch (Exception e) {
            // A body that is not a JSON object with an integer result (e.g. the rent API's) is
            // returned as it came.
            e.printStackTrace();
        }
        return response;
    }

    // 读取响应体字符串，不消耗原响应
    private String getBodyString(Response response) throws IOException {
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Asking for Long.MAX_VALUE bytes makes the source pull the whole body into its buffer;
        // reading a clone of that buffer below leaves the bytes in place for whoever consumes the
        // response next.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            // A charset declared in Content-Type overrides the UTF-8 default; without a
            // declaration, UTF-8 is used.
            charset = contentType.charset(charset);
        }
        // 读取body
        //返回的json字符串
        return buffer.clone().readString(charset);
    }

    /**
     * 添加公共参数和请求头
     */
    private Request addBaseParams(Request request) {
        HttpUrl.Builder urlBuilder = null;
        // A caller-supplied city is kept as it is; otherwise the stored city is appended.
        if (!request.url().queryParameterNames().contains("city")) {
            // 公用参数
            urlBuilder = request.url().newBuilder().addQueryParameter("city", UserConfig.readCity());
        } else {
            urlBuilder = request.url().newBuilder();
        }
        Request.Builder requestBuilder = request.newBuilder().url(urlBuilder.build());
        requestBuilder.addHeader("appkey", "YOUR_APP_KEY");
        // Seconds since the epoch, made by integer division of milliseconds: 12345678901 ms gives
        // "12345678".
        String timestamp = new Date().getTime() / 1000 + "";
        requestBuilder.addHeader("datestamp", timestamp);
        // The signature is the lowercase MD5 hex of key, secret and the same timestamp sent in
        // datestamp, so the two headers must be built from one value.
        requestBuilder.addHeader("sign", EncryptUtils.encryptMD5ToString("YOUR_APP_KEY" + "YOUR_APP_SECRET" + timestamp).toLowerCase());
        // The token header is left out entirely when no token is stored, rather than being sent
        // empty.
        if (!TextUtils.isEmpty(UserConfig.readFgjToken())) {
            requestBuilder.addHeader("fgjtoken", UserConfig.readFgjToken());
        }
        return requestBuilder.build();
    }
}
