/*
 * Creates a ComplaintViewModel from a Mavericks initial state and a repository from the delegate's
 * provider. The state must be a ComplaintViewState, or the cast fails.
 */
package com.selretix.chanjing.ui.complaint;

import com.airbnb.mvrx.MavericksState;
import com.airbnb.mvrx.MavericksViewModel;

public final class ComplaintViewModel_Factory_Impl implements ComplaintViewModel.Factory {
  public final ComplaintViewModel_Factory delegateFactory;

  public ComplaintViewModel_Factory_Impl(ComplaintViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final MavericksViewModel create(MavericksState initialState) {
    return new ComplaintViewModel((ComplaintViewState) initialState, delegateFactory.repositoryProvider.get());
  }
}
