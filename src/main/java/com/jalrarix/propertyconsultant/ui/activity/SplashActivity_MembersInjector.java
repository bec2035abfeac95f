/*
 * Dagger members injector that sets SplashActivity.kv. injectMembers fetches an MMKV from
 * kvProvider on each call and passes it to the static injectKv, which only assigns the field.
 */
package com.jalrarix.propertyconsultant.ui.activity;

import com.tencent.mmkv.MMKV;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<MMKV> kvProvider;

  public SplashActivity_MembersInjector(Provider<MMKV> kvProvider) {
    this.kvProvider = kvProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<MMKV> kvProvider) {
    return new SplashActivity_MembersInjector(kvProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectKv(instance, kvProvider.get());
  }

  public static void injectKv(SplashActivity instance, MMKV kv) {
    instance.kv = kv;
  }
}
