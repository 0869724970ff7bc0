/*
 * Implements MyScriptViewModel.Factory by casting the incoming state and fetching both
 * repositories from the delegate's providers at create time.
 */
package com.selretix.chanjing.ui.mine.script;

import com.airbnb.mvrx.MavericksState;
import com.airbnb.mvrx.MavericksViewModel;
import com.selretix.chanjing.repo.record.RecordRepository;
import com.selretix.chanjing.response.UserResourceRepository;

public final class MyScriptViewModel_Factory_Impl implements MyScriptViewModel.Factory {
  public final MyScriptViewModel_Factory delegateFactory;

  public MyScriptViewModel_Factory_Impl(MyScriptViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final MavericksViewModel create(MavericksState state) {
    // A state that is not a MyScriptViewState throws ClassCastException here, before any
    // repository is fetched.
    MyScriptViewState initialState = (MyScriptViewState) state;
    MyScriptViewModel_Factory factory = this.delegateFactory;
    // Providers are read on every create, so each view model gets whatever instances they yield at
    // that call.
    UserResourceRepository userResourceRepository = factory.userResourceRepositoryProvider.get();
    RecordRepository recordRepository = factory.recordRepositoryProvider.get();
    return new MyScriptViewModel(initialState, userResourceRepository, recordRepository);
  }
}
