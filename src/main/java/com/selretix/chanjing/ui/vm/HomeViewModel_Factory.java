/*
 * Dagger factory that builds a new HomeViewModel on every get call, passing the AppDataStore its
 * provider returns at that moment. The constructor is private, so create is the way to obtain a
 * factory.
 */
package com.selretix.chanjing.ui.vm;

import com.selretix.chanjing.datastore.AppDataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  public final Provider<AppDataStore> dataStoreProvider;

  private HomeViewModel_Factory(Provider<AppDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static HomeViewModel_Factory create(Provider<AppDataStore> dataStoreProvider) {
    return new HomeViewModel_Factory(dataStoreProvider);
  }

  @Override
  public HomeViewModel get() {
    return new HomeViewModel(dataStoreProvider.get());
  }
}
