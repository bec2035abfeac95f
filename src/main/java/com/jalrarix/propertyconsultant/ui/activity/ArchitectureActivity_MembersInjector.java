/*
 * Dagger members injector that sets ArchitectureActivity.mmkv. injectMembers pulls one MMKV from
 * the provider per call and hands it to the static injectMmkv, which writes the field directly and
 * can be called on its own.
 */
package com.jalrarix.propertyconsultant.ui.activity;

import com.tencent.mmkv.MMKV;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArchitectureActivity_MembersInjector implements MembersInjector<ArchitectureActivity> {
  private final Provider<MMKV> mmkvProvider;

  public ArchitectureActivity_MembersInjector(Provider<MMKV> mmkvProvider) {
    this.mmkvProvider = mmkvProvider;
  }

  public static MembersInjector<ArchitectureActivity> create(Provider<MMKV> mmkvProvider) {
    return new ArchitectureActivity_MembersInjector(mmkvProvider);
  }

  @Override
  public void injectMembers(ArchitectureActivity instance) {
    injectMmkv(instance, mmkvProvider.get());
  }

  public static void injectMmkv(ArchitectureActivity instance, MMKV mmkv) {
    instance.mmkv = mmkv;
  }
}
