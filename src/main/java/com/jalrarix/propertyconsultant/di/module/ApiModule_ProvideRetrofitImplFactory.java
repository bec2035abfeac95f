/*
 * Dagger Factory for the RetrofitImpl service. get resolves the Retrofit from its provider,
 * ApiModule.provideRetrofitImpl then creates the proxy, and the static proxy method rejects a null
 * result.
 */
package com.jalrarix.propertyconsultant.di.module;

import com.jalrarix.propertyconsultant.api.RetrofitImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitImplFactory implements Factory<RetrofitImpl> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideRetrofitImplFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitImpl get() {
    // The Retrofit is resolved lazily on each get, not when the factory is created.
    return provideRetrofitImpl(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideRetrofitImplFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideRetrofitImplFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#provideRetrofitImpl(Retrofit)}. */
  public static RetrofitImpl provideRetrofitImpl(ApiModule instance, Retrofit retrofit) {
    // A null service proxy throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRetrofitImpl(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
