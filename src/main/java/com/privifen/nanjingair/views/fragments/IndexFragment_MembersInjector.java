/*
 * Dagger members injector for IndexFragment. It first runs the BaseFragment injector on the
 * instance, then sets indexPresenterImpl from its provider.
 */
package com.privifen.nanjingair.views.fragments;

import com.privifen.nanjingair.presenter.IndexPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexFragment_MembersInjector implements MembersInjector<IndexFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<IndexPresenterImpl> indexPresenterImplProvider;

  public IndexFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<IndexPresenterImpl> indexPresenterImplProvider) {
    // These checks run only when Java assertions are enabled; otherwise null arguments are stored
    // as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert indexPresenterImplProvider != null;
    this.indexPresenterImplProvider = indexPresenterImplProvider;
  }

  @Override
  public void injectMembers(IndexFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass field, so anything relying on BaseFragment
    // injection is ready first.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again; whether that yields a new presenter depends on the
    // provider's scope.
    instance.indexPresenterImpl = indexPresenterImplProvider.get();
  }

  public static MembersInjector<IndexFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<IndexPresenterImpl> indexPresenterImplProvider) {
    return new IndexFragment_MembersInjector(supertypeInjector, indexPresenterImplProvider);
  }
}
