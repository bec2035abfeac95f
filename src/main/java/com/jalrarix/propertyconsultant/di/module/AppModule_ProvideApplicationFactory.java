/*
 * Hands Dagger the PropertyConsultantApp that AppModule supplies; get() and the static
 * provideApplication both call the module's provideApplication.
 */
package com.jalrarix.propertyconsultant.di.module;

import com.jalrarix.propertyconsultant.PropertyConsultantApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the application instance held by AppModule.
 */
public final class AppModule_ProvideApplicationFactory implements Factory<PropertyConsultantApp> {
  private final AppModule module;

  public AppModule_ProvideApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PropertyConsultantApp get() {
    return provideApplication(module);
  }

  public static AppModule_ProvideApplicationFactory create(AppModule module) {
    return new AppModule_ProvideApplicationFactory(module);
  }

  /** Proxies {@link AppModule#provideApplication()}. */
  public static PropertyConsultantApp provideApplication(AppModule instance) {
    // A null application fails here with a NullPointerException that carries this message.
    return Preconditions.checkNotNull(
        instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
