/*
 * Runs the close callback if one was given; otherwise it reads a reset audio id from the
 * AudioCheck and passes a block to BuildersKt.d in the main scope. That block is built from the
 * AudioRp, the id and the video position. The variant field chooses between two block types: only
 * 0 picks the first, and every other value picks the second.
 */
package com.selretix.chanjing.ui.navigation.dialog.audio;

import com.selretix.chanjing.nav.AudioCheck;
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class AudioResetAction implements Function0 {

    // Selects which reset coroutine is launched
    public final int variant;
    public final CoroutineScope $mainScope;
    public final AudioRp $audioRp;
    public final VideoPositionRp $videoPosition;
    public final Function0<Unit> $close;
    public final AudioCheck $check;

    public AudioResetAction(Function0<Unit> function, AudioCheck audioCheck, CoroutineScope coroutineScope,
                     AudioRp audioRp, VideoPositionRp videoPositionRp, int i) {
        this.variant = i;
        this.$close = function;
        this.$check = audioCheck;
        this.$mainScope = coroutineScope;
        this.$audioRp = audioRp;
        this.$videoPosition = videoPositionRp;
    }

    @Override
    public final Object invoke() {
        Function0<Unit> function0 = this.$close;
        // A non-null close callback takes priority. When it is present, the check is never read
        // and no block is built.
        if (function0 != null) {
            function0.invoke();
            return Unit.INSTANCE;
        }
        String audioId = this.$check.getResetAudioId();
        // If there is no close callback and no reset id, there is nothing to act on, so the call
        // returns without building a block.
        if (audioId == null) {
            return Unit.INSTANCE;
        }
        switch (this.variant) {
            case 0:
                BuildersKt.d(this.$mainScope, null, null, new AudioDialogKt$AudioDialog$4$1$1$4$1$1(this.$audioRp, audioId, this.$videoPosition, null), 3);
                break;
            default:
                BuildersKt.d(this.$mainScope, null, null, new AudioDialogKt$AudioDialog$4$1$1$5$1$1(this.$audioRp, audioId, this.$videoPosition, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }

}
