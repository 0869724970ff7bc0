/*
 * Holds one set of video playback state from a Compose screen and forwards it, together with an
 * animated-visibility scope, a Composer and an int, to one of two screen functions when invoked as
 * a three-argument function. Mode 0 goes to the AIGC media screen's playback time bar and any
 * other mode goes to the template media screen's preview overlay. Both targets receive the seven
 * captured values in the same order.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

import com.selretix.chanjing.ui.navigation.aigc.screen.AigcMediaScreenKt;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcTplMediaScreenKt;

import kotlin.jvm.functions.Function3;

public final class AigcMediaContent implements Function3 {
    public final ExoPlayer $player;
    public final MutableState $playing$delegate;
    public final MutableLongState $position$delegate;
    public final MutableState $selected$delegate;
    public final MutableState $visible$delegate;
    public final MutableLongState $video$delegate;
    public final String $videoUrl;
    public final int mode;

    /**
     * The arguments arrive in a different order from the field declarations, with mode last. Types
     * cannot tell the three MutableState or the two MutableLongState arguments apart, so the
     * caller must follow this order exactly.
     */
    public AigcMediaContent(String str, MutableState mutableState, MutableLongState mutableLongState, MutableLongState mutableLongState2, ExoPlayer exoPlayer, MutableState mutableState2, MutableState mutableState3, int i) {
        this.mode = i;
        this.$videoUrl = str;
        this.$selected$delegate = mutableState;
        this.$position$delegate = mutableLongState;
        this.$video$delegate = mutableLongState2;
        this.$player = exoPlayer;
        this.$playing$delegate = mutableState2;
        this.$visible$delegate = mutableState3;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.mode) {
            case 0:
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) p1;
                Composer composer = (Composer) p2;
                // p3 is unboxed through Number and passed last to the target without change.
                // Anything other than a Number here throws ClassCastException.
                int intValue = ((Number) p3).intValue();
                return AigcMediaScreenKt.showPlaybackTimeBar(this.$videoUrl, this.$selected$delegate, this.$position$delegate, this.$video$delegate, this.$player, this.$playing$delegate, this.$visible$delegate, animatedVisibilityScope, composer, intValue);
            // Every mode other than 0 lands here, so an unexpected value shows the template
            // preview overlay rather than failing.
            default:
                AnimatedVisibilityScope animatedVisibilityScope2 = (AnimatedVisibilityScope) p1;
                Composer composer2 = (Composer) p2;
                int intValue2 = ((Number) p3).intValue();
                return AigcTplMediaScreenKt.invokeVideoPreviewOverlay(this.$videoUrl, this.$selected$delegate, this.$position$delegate, this.$video$delegate, this.$player, this.$playing$delegate, this.$visible$delegate, animatedVisibilityScope2, composer2, intValue2);
        }
    }
}
