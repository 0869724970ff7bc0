/*
 * Adapts two composable content blocks to the Function2 shape of a Composer plus an int. invoke
 * casts its two arguments and forwards them, with the captured positioning and state, to one of
 * two static renderers chosen by kind. Because kind is final, one instance always takes the same
 * branch.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.selretix.chanjing.ui.script.positioning.AccountPositioningEntryKt;
import com.selretix.chanjing.ui.script.positioning.AccountPositioningRp;

import kotlin.jvm.functions.Function2;

public final class AccountPositioningLambda implements Function2 {
    public final int $kind;
    public final AccountPositioningRp $positioning;
    public final State $state;

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int intValue = (Integer) p1;
        // Kind 0 selects the positioning content. Every other value, negatives included, falls to
        // the surface content, and both get the same positioning and state.
        switch (this.$kind) {
            case 0:
                return AccountPositioningEntryKt.renderPositioningContent(this.$positioning, this.$state, composer, intValue);
            default:
                return AccountPositioningEntryKt.renderSurfaceContent(this.$positioning, this.$state, composer, intValue);
        }
    }

    public AccountPositioningLambda(AccountPositioningRp accountPositioningRp, State state, int kind) {
        this.$kind = kind;
        this.$positioning = accountPositioningRp;
        this.$state = state;
    }
}
