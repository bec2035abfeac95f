/*
 * Supplies the app's shared networking and storage objects to Dagger. An OkHttpClient with token
 * and Chuck interceptors and 10-second timeouts feeds the Retrofit built through Retrofit2Helper,
 * and that Retrofit in turn produces the RetrofitImpl service proxy. Each method is @Singleton, so
 * one instance of each serves the whole component.
 */
package com.jalrarix.propertyconsultant.di.module;

import com.jalrarix.propertyconsultant.PropertyConsultantApp;
import com.jalrarix.propertyconsultant.api.RetrofitImpl;
import com.jalrarix.propertyconsultant.utils.TokenInterceptor;
import com.readystatesoftware.chuck.ChuckInterceptor;
import com.lanberen.commonlibrary.network.OKHttpHelper;
import com.lanberen.commonlibrary.network.OKHttpUtils;
import com.lanberen.commonlibrary.network.Retrofit2Helper;
import com.tencent.mmkv.MMKV;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@dagger.Module
public class ApiModule {
    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClientBuilder(PropertyConsultantApp application) {
        // Interceptors run in the order added, so TokenInterceptor handles a request before
        // ChuckInterceptor records it.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new ChuckInterceptor(application))
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS);

        return builder.build();
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        // The client is attached and baseBuild is called before getBaseRetrofit is read, so the
        // returned Retrofit is the one built with the client configured above.
        Retrofit2Helper retrofit2Helper=Retrofit2Helper.getInstance("http://api.example/");
        retrofit2Helper.addBaseOKHttpClient(okHttpClient);
        retrofit2Helper.baseBuild();
        return retrofit2Helper.getBaseRetrofit();
    }

    @Provides
    @Singleton
    public RetrofitImpl provideRetrofitImpl(Retrofit retrofit) {
        // create turns the RetrofitImpl interface into a proxy whose methods issue HTTP calls
        // through this Retrofit.
        return retrofit.create(RetrofitImpl.class);
    }

    @Provides
    @Singleton
    public OKHttpUtils provideOKHttpUtils() {
        return OKHttpHelper.getInstance().getOkHttpUtils();
    }

    @Provides
    @Singleton
    public MMKV provideMMKV(PropertyConsultantApp application) {
        return MMKV.defaultMMKV();
    }
}
