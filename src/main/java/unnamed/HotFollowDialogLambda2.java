package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.SubtitleStrokePageKt;
import kotlin.Unit;
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowSubtitleConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Renders SubtitleStyleCard with the values captured at construction.
 */
public final class HotFollowDialogLambda2 implements Function2 {
    public final HotFollowSubtitleConfig config;
    public final boolean visible;
    public final Modifier modifier;
    public final float alpha;
    public final Function0 onDismiss;
    public final int flagsA;
    public final int flagsB;

    public HotFollowDialogLambda2(HotFollowSubtitleConfig config, boolean visible, Modifier modifier, float alpha, Function0 onDismiss, int flagsA, int flagsB) {
        this.config = config;
        this.visible = visible;
        this.modifier = modifier;
        this.alpha = alpha;
        this.onDismiss = onDismiss;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer c = (Composer) first;
        ((Integer) second).intValue();
        // The Integer passed in is unboxed only for its type check. flagsA (bit 0 forced) and flagsB
        // are the flags passed on, so a non-Integer argument still throws.
        SubtitleStrokePageKt.SubtitleStyleCard(this.config, this.visible, this.modifier, this.alpha, this.onDismiss, c, RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1), this.flagsB);
        return Unit.INSTANCE;
    }
}
