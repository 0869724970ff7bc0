/*
 * Callback that receives the current TeamAssetAudioViewState. It pushes a state update through
 * model.d using a UiStateMapper built with 20. It then launches the delete coroutine for the
 * selected audios in the view model's scope, passing the list, the captured state and the model.
 */
package com.selretix.chanjing.ui.vm;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

import unnamed.UiStateMapper;

public final class AudioDeleteAction implements Function1<Object, Unit> {

    public final TeamAssetAudioViewModel model;
    public final List audios;

    public AudioDeleteAction(TeamAssetAudioViewModel model, List audios) {
        this.model = model;
        this.audios = audios;
    }

    @Override
    public Unit invoke(Object o) {
        // Any state of another type throws ClassCastException here.
        TeamAssetAudioViewState teamAssetAudioViewState = (TeamAssetAudioViewState) o;
        model.d(new UiStateMapper(20));
        BuildersKt.d(model.getViewModelScope(), null, null, new TeamAssetAudioViewModel$deleteSelectedAudios$1$2(audios, teamAssetAudioViewState, model, null), 3);
        return Unit.INSTANCE;
    }

}
