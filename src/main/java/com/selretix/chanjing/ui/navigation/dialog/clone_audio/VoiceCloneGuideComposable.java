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

    public VoiceCloneGuideComposable(int i, int i1, VoiceCloneGuideColors voiceCloneGuideColors, Modifier modifier, int i2, int i3) {
        this.$$changed = i;
        this.$$changed1 = i1;
        this.$colors = voiceCloneGuideColors;
        this.$modifier = modifier;
        this.$$changed2 = i2;
        this.$$changed3 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        VoiceCloneGuideDialogKt.VoiceCloneGuideIndicator(this.$$changed, this.$$changed1, this.$colors, this.$modifier, composer, this.$$changed2, this.$$changed3);
        return Unit.INSTANCE;
    }

}
