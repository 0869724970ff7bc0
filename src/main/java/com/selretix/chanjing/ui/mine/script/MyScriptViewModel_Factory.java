/*
 * Holds Dagger providers for the two repositories MyScriptViewModel needs;
 * MyScriptViewModel_Factory_Impl reads them each time it creates a view model, so nothing is
 * fetched here.
 */
package com.selretix.chanjing.ui.mine.script;

import com.selretix.chanjing.repo.record.RecordRepository;
import com.selretix.chanjing.response.UserResourceRepository;

import dagger.internal.Provider;

public final class MyScriptViewModel_Factory {
  public final Provider<UserResourceRepository> userResourceRepositoryProvider;

  public final Provider<RecordRepository> recordRepositoryProvider;

  private MyScriptViewModel_Factory(
      Provider<UserResourceRepository> userResourceRepositoryProvider,
      Provider<RecordRepository> recordRepositoryProvider) {
    this.userResourceRepositoryProvider = userResourceRepositoryProvider;
    this.recordRepositoryProvider = recordRepositoryProvider;
  }
}
