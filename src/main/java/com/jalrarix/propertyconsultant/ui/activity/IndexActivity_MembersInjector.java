/*
 * Dagger members injector for IndexActivity that fills two fields, okHttpUtils and mmkv, each from
 * its own provider. injectMembers calls one static setter per field, each with a single value
 * fetched from that field's provider. The static setters only assign fields and can be used
 * without the providers.
 */
package com.jalrarix.propertyconsultant.ui.activity;

import com.lanberen.commonlibrary.network.OKHttpUtils;
import com.tencent.mmkv.MMKV;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexActivity_MembersInjector implements MembersInjector<IndexActivity> {
  private final Provider<OKHttpUtils> okHttpUtilsProvider;

  private final Provider<MMKV> mmkvProvider;

  public IndexActivity_MembersInjector(Provider<OKHttpUtils> okHttpUtilsProvider,
      Provider<MMKV> mmkvProvider) {
    this.okHttpUtilsProvider = okHttpUtilsProvider;
    this.mmkvProvider = mmkvProvider;
  }

  public static MembersInjector<IndexActivity> create(Provider<OKHttpUtils> okHttpUtilsProvider,
      Provider<MMKV> mmkvProvider) {
    return new IndexActivity_MembersInjector(okHttpUtilsProvider, mmkvProvider);
  }

  @Override
  public void injectMembers(IndexActivity instance) {
    // The HTTP helper is injected before the MMKV store; both are set once injectMembers returns.
    injectOkHttpUtils(instance, okHttpUtilsProvider.get());
    injectMmkv(instance, mmkvProvider.get());
  }

  public static void injectOkHttpUtils(IndexActivity instance, OKHttpUtils okHttpUtils) {
    instance.okHttpUtils = okHttpUtils;
  }

  public static void injectMmkv(IndexActivity instance, MMKV mmkv) {
    instance.mmkv = mmkv;
  }
}
