/*
 * Implements SmartScriptPrepareViewModel.Factory. It builds a SmartScriptPrepareViewModel from a
 * Mavericks state plus the repository and data store taken from the providers of the wrapped
 * SmartScriptPrepareViewModel_Factory.
 */
package com.selretix.chanjing.ui.activity.smartscript;

import com.airbnb.mvrx.MavericksState;
import com.airbnb.mvrx.MavericksViewModel;
import com.selretix.chanjing.datastore.AppDataStore;
import com.selretix.chanjing.response.UserResourceRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SmartScriptPrepareViewModel_Factory_Impl implements SmartScriptPrepareViewModel.Factory {
  public final SmartScriptPrepareViewModel_Factory delegateFactory;

  public SmartScriptPrepareViewModel_Factory_Impl(
      SmartScriptPrepareViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final MavericksViewModel create(MavericksState state) {
    // Throws ClassCastException for any state other than SmartScriptPrepareViewState, before
    // either provider is queried.
    SmartScriptPrepareViewState viewState = (SmartScriptPrepareViewState) state;
    SmartScriptPrepareViewModel_Factory factory = this.delegateFactory;
    // Both providers are queried on every create call, so whether view models share one repository
    // or store depends on how the providers were bound.
    UserResourceRepository repository = factory.userResourceRepositoryProvider.get();
    AppDataStore store = factory.appDataStoreProvider.get();
    return new SmartScriptPrepareViewModel(viewState, repository, store);
  }
}
