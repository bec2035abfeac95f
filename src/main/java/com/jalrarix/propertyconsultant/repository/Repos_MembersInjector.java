/*
 * Dagger members injector that assigns Repos.retrofitImpl. injectMembers asks the provider for a
 * value on each call and passes it to the static setter, which callers can also use directly with
 * an instance they already hold.
 */
package com.jalrarix.propertyconsultant.repository;

import com.jalrarix.propertyconsultant.api.RetrofitImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Repos_MembersInjector implements MembersInjector<Repos> {
  private final Provider<RetrofitImpl> retrofitImplProvider;

  public Repos_MembersInjector(Provider<RetrofitImpl> retrofitImplProvider) {
    this.retrofitImplProvider = retrofitImplProvider;
  }

  public static MembersInjector<Repos> create(Provider<RetrofitImpl> retrofitImplProvider) {
    return new Repos_MembersInjector(retrofitImplProvider);
  }

  @Override
  public void injectMembers(Repos instance) {
    injectRetrofitImpl(instance, retrofitImplProvider.get());
  }

  public static void injectRetrofitImpl(Repos instance, RetrofitImpl retrofitImpl) {
    instance.retrofitImpl = retrofitImpl;
  }
}
