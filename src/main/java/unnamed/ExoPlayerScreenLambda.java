/*
 * Supplies a block that receives an AnimatedVisibilityScope, a Composer and an int, forwarding it
 * to one of three screen functions chosen by kind. The captured ExoPlayer and MutableState go
 * unchanged to the chosen function together with the three call arguments, and that function's
 * result is returned.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

import com.selretix.chanjing.ui.navigation.aigc.screen.AigcMediaScreenKt;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcTplMediaScreenKt;
import com.selretix.chanjing.ui.navigation.comfyui.screen.MediaPreviewScreenKt;

import kotlin.jvm.functions.Function3;

public final class ExoPlayerScreenLambda implements Function3 {
    public final int $kind;
    public final ExoPlayer $player;
    public final MutableState $state;

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Kind 0 goes to the media screen, 1 to the template media screen, and any other value to
        // the preview screen. Each case casts the arguments itself, so a wrongly typed argument
        // throws ClassCastException before any call.
        switch (this.$kind) {
            case 0:
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) p0;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                return AigcMediaScreenKt.showPlayPauseButton(this.$player, this.$state, scope, composer, intValue);
            case 1:
                AnimatedVisibilityScope scope2 = (AnimatedVisibilityScope) p0;
                Composer composer2 = (Composer) p1;
                int intValue2 = (Integer) p2;
                return AigcTplMediaScreenKt.invokeVideoPreviewPlayerButton(this.$player, this.$state, scope2, composer2, intValue2);
            default:
                AnimatedVisibilityScope scope3 = (AnimatedVisibilityScope) p0;
                Composer composer3 = (Composer) p1;
                int intValue3 = (Integer) p2;
                return MediaPreviewScreenKt.playPauseButton(this.$player, this.$state, scope3, composer3, intValue3);
        }
    }

    /**
     * Player and state are held by reference, so every invocation hands the same ExoPlayer and the
     * same MutableState object to the called function.
     */
    public ExoPlayerScreenLambda(ExoPlayer exoPlayer, MutableState mutableState, int kind) {
        this.$kind = kind;
        this.$player = exoPlayer;
        this.$state = mutableState;
    }
}
