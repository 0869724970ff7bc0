/*
 * Given a Composer, renders one guide page by calling VoiceCloneGuidePageContent with the stored
 * page, video file name, LazyVideoModel and colors. The second argument is ignored.
 */
package com.selretix.chanjing.ui.navigation.dialog.clone_audio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.common.components.video.LazyVideoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VoiceCloneGuideContent implements Function2 {

    public final VoiceCloneGuidePage $page;
    public final LazyVideoModel $source;
    public final int $$changed;
    public final String $videoFileName;
    public final VoiceCloneGuideColors $colors;

    public VoiceCloneGuideContent(VoiceCloneGuidePage voiceCloneGuidePage, String videoFileName, LazyVideoModel lazyVideoModel, VoiceCloneGuideColors voiceCloneGuideColors, int changed) {
        this.$page = voiceCloneGuidePage;
        this.$videoFileName = videoFileName;
        this.$source = lazyVideoModel;
        this.$colors = voiceCloneGuideColors;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The captured flags are ORed with 1 before use, so a captured 6 becomes 7. That value
        // then goes through updateChangedFlags instead of being forwarded as captured.
        VoiceCloneGuideDialogKt.VoiceCloneGuidePageContent(this.$page, this.$videoFileName, this.$source, this.$colors, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }

}
