/*
 * Dagger Factory for the MMKV store. get pulls the application from its provider and forwards it
 * to ApiModule.provideMMKV through the static proxy, which rejects a null result.
 */
package com.jalrarix.propertyconsultant.di.module;

import com.jalrarix.propertyconsultant.PropertyConsultantApp;
import com.tencent.mmkv.MMKV;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideMMKVFactory implements Factory<MMKV> {
  private final ApiModule module;

  private final Provider<PropertyConsultantApp> applicationProvider;

  public ApiModule_ProvideMMKVFactory(
      ApiModule module, Provider<PropertyConsultantApp> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MMKV get() {
    // Each get asks the provider again and calls the module afresh, because this class keeps no
    // cached instance.
    return provideMMKV(module, applicationProvider.get());
  }

  public static ApiModule_ProvideMMKVFactory create(
      ApiModule module, Provider<PropertyConsultantApp> applicationProvider) {
    return new ApiModule_ProvideMMKVFactory(module, applicationProvider);
  }

  /** Proxies {@link ApiModule#provideMMKV(PropertyConsultantApp)}. */
  public static MMKV provideMMKV(ApiModule instance, PropertyConsultantApp application) {
    // checkNotNull throws a NullPointerException with this message if the module returns null,
    // since the method is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideMMKV(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
