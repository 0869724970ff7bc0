/*
 * Restart lambda for creative-workbench composables: when invoked with a Composer, it calls the
 * composable chosen by kind again with the arguments it captured. These are the state, the
 * callback, the modifier and the default mask. The stored changed flags are reused with bit 0 set
 * and passed through updateChangedFlags before each call. The incoming int is read but plays no
 * part in the result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt;
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeState;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CreativeWorkbenchComposable implements Function2 {
    // Selects which composable is invoked.
    public final int kind;
    public final CreativeState state;
    public final Function1 callback;
    public final Modifier modifier;
    /**
     * Changed-flag bits captured from the first call. Only the low bit is altered before they are
     * reused.
     */
    public final int changed;
    /**
     * Default-parameter mask, forwarded untouched to whichever composable runs.
     */
    public final int defaults;

    public CreativeWorkbenchComposable(CreativeState creativeState, Function1 callback, Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.state = creativeState;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Example: a stored value of 6 becomes 7 after the OR with 1, and updateChangedFlags is
        // then applied to 7.
        int changed = this.changed;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Reading the field makes sure the class is initialized.
                // Bit 0 of the changed flags forces the restarted call to run instead of skipping.
                // Without it, a restart whose arguments look unchanged can be skipped.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                CreativeWorkbenchKt.CreativeInstructionTabs(this.state, this.callback, this.modifier, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                CreativeWorkbenchKt.CreativePlaybookGrid(this.state, this.callback, this.modifier, composer2, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 also draws CreativePlaybookGrid, with the same arguments
            // as kind 1.
            default: {
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                CreativeWorkbenchKt.CreativePlaybookGrid(this.state, this.callback, this.modifier, composer3, updateChangedFlags3, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
