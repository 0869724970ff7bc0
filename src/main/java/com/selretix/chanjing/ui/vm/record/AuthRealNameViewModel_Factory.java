/*
 * Dagger factory that builds an AuthRealNameViewModel with its no-argument constructor, then
 * assigns the record repository field from the provider, so each get call yields a new instance.
 */
package com.selretix.chanjing.ui.vm.record;

import com.selretix.chanjing.repo.record.RecordRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthRealNameViewModel_Factory implements Factory<AuthRealNameViewModel> {
  public final Provider<RecordRepository> recordRepositoryProvider;

  private AuthRealNameViewModel_Factory(Provider<RecordRepository> recordRepositoryProvider) {
    this.recordRepositoryProvider = recordRepositoryProvider;
  }

  @Override
  public AuthRealNameViewModel get() {
    AuthRealNameViewModel viewModel = new AuthRealNameViewModel();
    // The repository is assigned after construction, so it is still null while the view model's
    // constructor runs.
    viewModel.recordRepository = recordRepositoryProvider.get();
    return viewModel;
  }
}
