/*
 * Dagger Factory that returns ApiModule.provideOKHttpUtils results. It has no dependencies, so
 * only the module is stored.
 */
package com.jalrarix.propertyconsultant.di.module;

import com.lanberen.commonlibrary.network.OKHttpUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideOKHttpUtilsFactory implements Factory<OKHttpUtils> {
  private final ApiModule module;

  public ApiModule_ProvideOKHttpUtilsFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public OKHttpUtils get() {
    return provideOKHttpUtils(module);
  }

  public static ApiModule_ProvideOKHttpUtilsFactory create(ApiModule module) {
    return new ApiModule_ProvideOKHttpUtilsFactory(module);
  }

  /** Proxies {@link ApiModule#provideOKHttpUtils()}. */
  public static OKHttpUtils provideOKHttpUtils(ApiModule instance) {
    // A null from the module raises a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        instance.provideOKHttpUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
