/*
 * Implements UserCollectInfoViewModel.Factory by casting the Mavericks initial state to
 * UserCollectInfoViewState and building the view model with a repository from the delegate's
 * provider.
 */
package com.selretix.chanjing.ui.collect;

import com.airbnb.mvrx.MavericksState;
import com.airbnb.mvrx.MavericksViewModel;

public final class UserCollectInfoViewModel_Factory_Impl implements UserCollectInfoViewModel.Factory {
  public final UserCollectInfoViewModel_Factory delegateFactory;

  public UserCollectInfoViewModel_Factory_Impl(UserCollectInfoViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final MavericksViewModel create(MavericksState initialState) {
    // An initial state of any other type fails the cast with ClassCastException.
    return new UserCollectInfoViewModel((UserCollectInfoViewState) initialState, delegateFactory.repositoryProvider.get());
  }
}
