/*
 * A two-argument function that stores the indicator inputs. When invoked with a Composer, it calls
 * VoiceCloneGuideIndicator with the current page, page count, colors, modifier and the stored
 * changed and default flags. The second argument is ignored.
 */
package com.selretix.chanjing.ui.navigation.dialog.clone_audio;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VoiceCloneGuideComposable implements Function2 {

    public final VoiceCloneGuideColors $colors;
    public final Modifier $modifier;
    public final int $currentPage;
    public final int $pageCount;
    public final int $$changed;
    public final int $$default;

    public VoiceCloneGuideComposable(int currentPage, int pageCount, VoiceCloneGuideColors colors, Modifier modifier, int changed, int defaults) {
        this.$currentPage = currentPage;
        this.$pageCount = pageCount;
        this.$colors = colors;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed flags are forwarded exactly as captured, unlike VoiceCloneGuideContent,
        // which adjusts them first.
        VoiceCloneGuideDialogKt.VoiceCloneGuideIndicator(this.$currentPage, this.$pageCount, this.$colors, this.$modifier, composer, this.$$changed, this.$$default);
        return Unit.INSTANCE;
    }

}
