/*
 * Sets SignInActivity's mmkv field. The MMKV provider is stored at construction, and injectMembers
 * fetches an instance and hands it to injectMmkv, which can also be called directly with any
 * instance.
 */
package com.jalrarix.propertyconsultant.ui.activity.signin;

import com.tencent.mmkv.MMKV;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<MMKV> mmkvProvider;

  public SignInActivity_MembersInjector(Provider<MMKV> mmkvProvider) {
    this.mmkvProvider = mmkvProvider;
  }

  public static MembersInjector<SignInActivity> create(Provider<MMKV> mmkvProvider) {
    return new SignInActivity_MembersInjector(mmkvProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    injectMmkv(instance, mmkvProvider.get());
  }

  public static void injectMmkv(SignInActivity instance, MMKV mmkv) {
    instance.mmkv = mmkv;
  }
}
