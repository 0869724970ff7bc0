package com.selretix.chanjing.ui.navigation.dialog.clone_audio;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VoiceCloneGuideComposable implements Function2 {

    public final VoiceCloneGuideColors $colors;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;
    public final int $$changed3;

    public VoiceCloneGuideComposable(int currentPage, int pageCount, VoiceCloneGuideColors colors, Modifier modifier, int changed, int defaults) {
        this.$$changed = currentPage;
        this.$$changed1 = pageCount;
        this.$colors = colors;
        this.$modifier = modifier;
        this.$$changed2 = changed;
        this.$$changed3 = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        VoiceCloneGuideDialogKt.VoiceCloneGuideIndicator(this.$$changed, this.$$changed1, this.$colors, this.$modifier, composer, this.$$changed2, this.$$changed3);
        return Unit.INSTANCE;
    }

}
