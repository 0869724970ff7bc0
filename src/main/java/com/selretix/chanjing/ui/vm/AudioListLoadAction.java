package com.selretix.chanjing.ui.vm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

import unnamed.UiStateMapper;

public final class AudioListLoadAction implements Function1<Object, Unit> {

    public final boolean refresh;
    public final TeamAssetAudioViewModel model;

    public AudioListLoadAction(boolean refresh, TeamAssetAudioViewModel teamAssetAudioViewModel) {
        this.refresh = refresh;
        this.model = teamAssetAudioViewModel;
    }


    @Override
    public Unit invoke(Object o) {
        // Throws ClassCastException unless the argument is a TeamAssetAudioViewState.
        TeamAssetAudioViewState teamAssetAudioViewState = (TeamAssetAudioViewState) o;
        // The refresh-only state update runs before any load is started.
        if (refresh) {
            model.d(new UiStateMapper(19));
        }
        // A refresh loads even when hasMore is false. Without a refresh, loading stops once
        // hasMore is false.
        if (teamAssetAudioViewState.getHasMore() || refresh) {
            // A refresh starts again from the first page.
            int page = refresh ? 1 : teamAssetAudioViewState.getCurrentPage();
            BuildersKt.d(model.getViewModelScope(), null, null, new TeamAssetAudioViewModel$loadAudioList$1$2(model, page, teamAssetAudioViewState, refresh, null), 3);
        }
        return Unit.INSTANCE;
    }
}
