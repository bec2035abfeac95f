/*
 * Sets SettingActivity's okHttpUtils field from a Provider. The provider is kept by the
 * constructor or create, and each injectMembers call takes one OKHttpUtils from it and assigns it
 * through injectOkHttpUtils.
 */
package com.jalrarix.propertyconsultant.ui.activity.my;

import com.lanberen.commonlibrary.network.OKHttpUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<OKHttpUtils> okHttpUtilsProvider;

  public SettingActivity_MembersInjector(Provider<OKHttpUtils> okHttpUtilsProvider) {
    this.okHttpUtilsProvider = okHttpUtilsProvider;
  }

  public static MembersInjector<SettingActivity> create(Provider<OKHttpUtils> okHttpUtilsProvider) {
    return new SettingActivity_MembersInjector(okHttpUtilsProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // get() is called on every injection, so whether instances are shared depends on the provider
    // passed in.
    injectOkHttpUtils(instance, okHttpUtilsProvider.get());
  }

  public static void injectOkHttpUtils(SettingActivity instance, OKHttpUtils okHttpUtils) {
    instance.okHttpUtils = okHttpUtils;
  }
}
