/*
 * Captures every argument of a HomeGenerationFloating call so that Compose can repeat the call
 * later with only a composer and flags. invoke rebuilds the changed mask from the captured one and
 * makes the same call with the captured state, callbacks, modifier and default mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationComponentsKt;
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomeGenerationFloatingLambda implements Function2 {
    public final int variant;
    public final HomeGenerationState state;
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * The variant is the last argument and only picks a switch branch. Both branches make the same
     * HomeGenerationFloating call.
     */
    public HomeGenerationFloatingLambda(HomeGenerationState homeGenerationState, Function0 firstCallback, Function0 secondCallback, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.state = homeGenerationState;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        int changedFlags;
        int changed = this.changed;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // Unboxing the incoming flags first means a null flags object throws before the
                // call. OR-ing in 1 sets the lowest bit of the captured mask before
                // updateChangedFlags, so a captured mask of 6 reaches the update as 7.
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                HomeGenerationComponentsKt.HomeGenerationFloating(this.state, this.firstCallback, this.secondCallback, this.modifier, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                HomeGenerationComponentsKt.HomeGenerationFloating(this.state, this.firstCallback, this.secondCallback, this.modifier, composer2, changedFlags, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
