/*
 * Mavericks factory that builds a TeamAssetAudioViewModel from a state cast to
 * TeamAssetAudioViewState. A state of another type throws ClassCastException, and no repositories
 * are fetched.
 */
package com.selretix.chanjing.ui.vm;

import com.airbnb.mvrx.MavericksState;
import com.airbnb.mvrx.MavericksViewModel;

public final class TeamAssetAudioViewModel_Factory_Impl implements TeamAssetAudioViewModel.Factory {
  public final TeamAssetAudioViewModel_Factory delegateFactory;

  public TeamAssetAudioViewModel_Factory_Impl(TeamAssetAudioViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final MavericksViewModel create(MavericksState state) {
    TeamAssetAudioViewState viewState = (TeamAssetAudioViewState) state;
    return new TeamAssetAudioViewModel(viewState);
  }
}
