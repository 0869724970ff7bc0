package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LookaheadScope;

import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowEntryScreenKt;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;

import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for two screens that take identical arguments. Kind 0 is the hot-follow
 * entry screen; any other value is the text-image custom person screen.
 */
public final class LookaheadScreenLambda implements Function2 {
    public final int kind;
    public final LookaheadScope scope;
    public final Modifier modifier;
    public final Function2 content;
    public final int changedFlags;
    public final int changedFlags1;

    /**
     * Kind is the last argument, after the two flag ints. All three are ints, so a misordered call
     * still compiles.
     */
    public LookaheadScreenLambda(LookaheadScope lookaheadScope, Modifier modifier, Function2 function2, int i, int i3, int i4) {
        this.kind = i4;
        this.scope = lookaheadScope;
        this.modifier = modifier;
        this.content = function2;
        this.changedFlags = i;
        this.changedFlags1 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                return HotFollowEntryScreenKt.recomposeHotFollowEntryScreen(this.scope, this.modifier, this.content, composer, this.changedFlags, this.changedFlags1);
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                return TextImageCustomPersonScreenKt.recomposeTextImageCustomPersonScreen(this.scope, this.modifier, this.content, composer2, this.changedFlags, this.changedFlags1);
        }
    }
}
