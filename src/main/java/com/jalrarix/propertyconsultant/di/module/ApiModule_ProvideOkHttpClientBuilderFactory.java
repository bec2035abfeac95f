/*
 * Dagger Factory for the shared OkHttpClient. get fetches the application from its provider and
 * passes it, with the stored module, to the static proxy, which calls provideOkHttpClientBuilder
 * and refuses a null client. create and the static proxy let callers build the factory or invoke
 * the module method without writing the wiring themselves.
 */
package com.jalrarix.propertyconsultant.di.module;

import com.jalrarix.propertyconsultant.PropertyConsultantApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<PropertyConsultantApp> applicationProvider;

  public ApiModule_ProvideOkHttpClientBuilderFactory(
      ApiModule module, Provider<PropertyConsultantApp> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every get runs the module method again, so each call builds a new client unless the caller
    // caches it.
    return provideOkHttpClientBuilder(module, applicationProvider.get());
  }

  public static ApiModule_ProvideOkHttpClientBuilderFactory create(
      ApiModule module, Provider<PropertyConsultantApp> applicationProvider) {
    return new ApiModule_ProvideOkHttpClientBuilderFactory(module, applicationProvider);
  }

  /** Proxies {@link ApiModule#provideOkHttpClientBuilder(PropertyConsultantApp)}. */
  public static OkHttpClient provideOkHttpClientBuilder(
      ApiModule instance, PropertyConsultantApp application) {
    // A null client triggers a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClientBuilder(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
