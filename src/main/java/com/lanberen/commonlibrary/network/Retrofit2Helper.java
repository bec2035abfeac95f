package com.lanberen.commonlibrary.network;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit per base URL: Gson bodies and RxJava2 Observables, on the client handed in (or a
 * default one), with {@link HostRedirectInterceptor} added so the host setting applies.
 */
public class Retrofit2Helper {
    private static final Map<String, Retrofit2Helper> INSTANCES = new HashMap<>();

    private final String baseUrl;
    private OkHttpClient baseOkHttpClient;
    private Retrofit baseRetrofit;

    private Retrofit2Helper(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static synchronized Retrofit2Helper getInstance(String baseUrl) {
        Retrofit2Helper helper = INSTANCES.get(baseUrl);
        if (helper == null) {
            helper = new Retrofit2Helper(baseUrl);
            INSTANCES.put(baseUrl, helper);
        }
        return helper;
    }

    /** The client the Retrofit built by {@link #baseBuild()} uses. */
    public void addBaseOKHttpClient(OkHttpClient client) {
        this.baseOkHttpClient = client;
    }

    public void baseBuild() {
        OkHttpClient.Builder builder = baseOkHttpClient != null ? baseOkHttpClient.newBuilder() : new OkHttpClient.Builder();
        builder.addInterceptor(new HostRedirectInterceptor());
        baseRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public Retrofit getBaseRetrofit() {
        return baseRetrofit;
    }
}
