/*
 * Captures one call of HotFollowNoneOptionChip_xKlaLpw and replays it when invoked with a
 * composer. `invoke` ignores the received changed flags, derives new ones from the captured
 * `changed` through updateChangedFlags, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowDialogsKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HotFollowChipLambda implements Function2 {
    public final boolean selected;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * Three float values forwarded in this order right after the modifier.
     */
    public final float firstSize;
    public final float secondSize;
    public final float thirdSize;
    public final int changed;
    public final int defaultFlags;

    public HotFollowChipLambda(boolean selected, Function0 onClick, Modifier modifier, float firstSize, float secondSize, float thirdSize, int changed, int defaultFlags) {
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.thirdSize = thirdSize;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        Set set = HotFollowDialogsKt.optionSet;
        // Setting the low bit on the captured changed before updateChangedFlags means the incoming
        // flags never reach the call.
        HotFollowDialogsKt.HotFollowNoneOptionChip_xKlaLpw(this.selected, this.onClick, this.modifier, this.firstSize, this.secondSize, this.thirdSize, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
