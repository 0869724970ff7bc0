/*
 * Dagger members injector that sets the record repository field on an existing
 * AuthRealNameViewModel, fetching the repository from the provider on each injectMembers call.
 */
package com.selretix.chanjing.ui.vm.record;

import com.selretix.chanjing.repo.record.RecordRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthRealNameViewModel_MembersInjector implements MembersInjector<AuthRealNameViewModel> {
  public final Provider<RecordRepository> recordRepositoryProvider;

  private AuthRealNameViewModel_MembersInjector(
      Provider<RecordRepository> recordRepositoryProvider) {
    this.recordRepositoryProvider = recordRepositoryProvider;
  }

  @Override
  public void injectMembers(AuthRealNameViewModel instance) {
    // This overwrites any repository already assigned; a null instance throws
    // NullPointerException.
    instance.recordRepository = recordRepositoryProvider.get();
  }
}
