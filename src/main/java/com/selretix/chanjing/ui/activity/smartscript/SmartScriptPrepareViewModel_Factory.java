/*
 * Holds the two providers a SmartScriptPrepareViewModel needs, a user-resource repository and an
 * app data store, without resolving them. SmartScriptPrepareViewModel_Factory_Impl reads these
 * fields and calls get on both for every view model it builds, so this class only stores them.
 */
package com.selretix.chanjing.ui.activity.smartscript;

import com.selretix.chanjing.datastore.AppDataStore;
import com.selretix.chanjing.response.UserResourceRepository;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SmartScriptPrepareViewModel_Factory {
  public final Provider<UserResourceRepository> userResourceRepositoryProvider;

  public final Provider<AppDataStore> appDataStoreProvider;

  // Private, so within this class instances come only through create.
  private SmartScriptPrepareViewModel_Factory(
      Provider<UserResourceRepository> userResourceRepositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.userResourceRepositoryProvider = userResourceRepositoryProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  public static SmartScriptPrepareViewModel_Factory create(
      Provider<UserResourceRepository> userResourceRepositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new SmartScriptPrepareViewModel_Factory(userResourceRepositoryProvider, appDataStoreProvider);
  }
}
