/*
 * Captures the arguments of one HomeOperationalEffects call so the composable can be run again
 * later with only a composer and a changed value. Both kind branches make the same call with the
 * saved view model, enabled flag, modifier and flags, and return Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.home.screen.HomeOperationalEffectsKt;
import com.selretix.chanjing.ui.navigation.vm.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeOperationalEffectsFunction2 implements Function2 {
    public final int kind;
    public final HomeViewModel model;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changedFlags;
    public final int flags;

    public HomeOperationalEffectsFunction2(HomeViewModel model, boolean enabled, Modifier modifier, int changedFlags, int flags, int kind) {
        this.kind = kind;
        this.model = model;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // The changed value given to invoke is unboxed but not used; instead the saved
                // changedFlags get bit 0 set and pass through updateChangedFlags, so saved flags
                // of 6, for example, become 7 before normalisation.
                HomeOperationalEffectsKt.HomeOperationalEffects(this.model, this.enabled, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                HomeOperationalEffectsKt.HomeOperationalEffects(this.model, this.enabled, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.flags);
                return Unit.INSTANCE;
            }
        }
    }
}
