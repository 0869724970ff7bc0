/*
 * Replays a stored call to NavigationForwardHandler or NavigationBackHandler as a Function2 over a
 * Composer and an Integer. Kind 0 chooses the forward handler and any other value chooses the back
 * handler. Both branches pass the same state, enabled flag, two callbacks and flag words, so only
 * kind decides the target.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigationevent.compose.NavigationEventHandlerKt;
import androidx.navigationevent.compose.NavigationEventState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationHandlerContent implements Function2 {
    public final int kind;
    public final NavigationEventState navigationState;
    public final boolean enabled;
    public final Function0 onForward;
    public final Function0 onBack;
    public final int changedFlags;
    public final int extraFlags;

    /**
     * Kind is the last parameter, after both flag words. Swapping any of the trailing ints
     * silently changes behaviour rather than failing.
     */
    public NavigationHandlerContent(NavigationEventState navigationEventState, boolean enabled, Function0 onForward, Function0 onBack, int changedFlags, int extraFlags, int kind) {
        this.kind = kind;
        this.navigationState = navigationEventState;
        this.enabled = enabled;
        this.onForward = onForward;
        this.onBack = onBack;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set in changedFlags before updateChangedFlags, so 0x6 becomes 0x7.
                // extraFlags is forwarded as stored, and the Integer argument is ignored. The back
                // branch below does the same.
                NavigationEventHandlerKt.NavigationForwardHandler(this.navigationState, this.enabled, this.onForward, this.onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                NavigationEventHandlerKt.NavigationBackHandler(this.navigationState, this.enabled, this.onForward, this.onBack, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
                return Unit.INSTANCE;
        }
    }
}
