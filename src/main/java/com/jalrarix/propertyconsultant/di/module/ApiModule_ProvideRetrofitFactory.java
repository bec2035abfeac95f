/*
 * Hands Dagger a Retrofit built by ApiModule. Each get() takes the OkHttpClient from its provider
 * and passes it to ApiModule.provideRetrofit, and create and the static provideRetrofit let other
 * wiring use the same path.
 */
package com.jalrarix.propertyconsultant.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies the Retrofit instance built on the shared OkHttpClient binding.
 */
public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideRetrofitFactory(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, okHttpClientProvider.get());
  }

  public static ApiModule_ProvideRetrofitFactory create(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideRetrofitFactory(module, okHttpClientProvider);
  }

  /** Proxies {@link ApiModule#provideRetrofit(OkHttpClient)}. */
  public static Retrofit provideRetrofit(ApiModule instance, OkHttpClient okHttpClient) {
    // If the module returns null, this throws a NullPointerException with this message, so null
    // never reaches an injected field.
    return Preconditions.checkNotNull(
        instance.provideRetrofit(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
