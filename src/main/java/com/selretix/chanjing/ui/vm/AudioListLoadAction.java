package com.selretix.chanjing.ui.vm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;



public final class AudioListLoadAction implements Function1<Object, Unit> {

    public final boolean refresh;
    public final TeamAssetAudioViewModel model;

    public AudioListLoadAction(boolean refresh, TeamAssetAudioViewModel teamAssetAudioViewModel) {
        this.refresh = refresh;
        this.model = teamAssetAudioViewModel;
    }


    @Override
    public Unit invoke(Object o) {
        // The view model pages from its own state: page 1 on a refresh, otherwise the next page.
        model.loadAudioList(refresh);
        return Unit.INSTANCE;
    }
}
