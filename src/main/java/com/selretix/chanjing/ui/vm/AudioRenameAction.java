/*
 * Callback that receives the current TeamAssetAudioViewState and sends a state update through
 * model.d using a UiStateMapper built with 18. It then launches the rename coroutine in the view
 * model's scope with the old name, the new name, the model and that state.
 */
package com.selretix.chanjing.ui.vm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

import unnamed.UiStateMapper;

public final class AudioRenameAction implements Function1<Object, Unit> {
    public final TeamAssetAudioViewModel model;
    public final String oldName;
    public final String newName;

    public AudioRenameAction(TeamAssetAudioViewModel teamAssetAudioViewModel, String oldName, String newName) {
        this.model = teamAssetAudioViewModel;
        this.oldName = oldName;
        this.newName = newName;
    }

    @Override
    public Unit invoke(Object o) {
        TeamAssetAudioViewState teamAssetAudioViewState = (TeamAssetAudioViewState) o;
        model.d(new UiStateMapper(18));
        // The coroutine works from the state captured at this call, not from whatever state exists
        // when it runs.
        BuildersKt.d(model.getViewModelScope(), null, null, new TeamAssetAudioViewModel$renameAudio$1$2(oldName, newName, model, teamAssetAudioViewState, null), 3);
        return Unit.INSTANCE;
    }
}
