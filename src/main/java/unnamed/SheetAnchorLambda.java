/*
 * Builds a state object for a given sheet value from a density, an animation spec and a
 * confirm-change callback captured earlier. The two constructors take the same three values in
 * different orders and fix kind. That kind decides whether invoke treats its argument as a
 * BottomDrawerValue or a BottomSheetValue, and which companion's b receives it.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.material.BottomDrawerState;
import androidx.compose.material.BottomDrawerValue;
import androidx.compose.material.BottomSheetState;
import androidx.compose.material.BottomSheetValue;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class SheetAnchorLambda implements Function1 {
    public final int kind;
    public final AnimationSpec animationSpec;
    public final Density density;
    public final Function1 confirmValueChange;

    /**
     * The argument order density, callback, spec marks kind 0, the drawer branch.
     */
    public SheetAnchorLambda(Density density, Function1 function1, AnimationSpec animationSpec) {
        this.kind = 0;
        this.density = density;
        this.confirmValueChange = function1;
        this.animationSpec = animationSpec;
    }

    /**
     * The argument order density, spec, callback marks kind 1, which invoke handles in its default
     * branch.
     */
    public SheetAnchorLambda(Density density, AnimationSpec animationSpec, Function1 function1) {
        this.kind = 1;
        this.density = density;
        this.animationSpec = animationSpec;
        this.confirmValueChange = function1;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.kind;
        AnimationSpec animationSpec = this.animationSpec;
        Function1 function1 = this.confirmValueChange;
        Density density = this.density;
        switch (i) {
            case 0:
                // The drawer call takes the callback before the spec, while the sheet call below
                // takes the spec first. Both read the same fields.
                return ((BottomDrawerState.Companion) null).b((BottomDrawerValue) p1, density, function1, animationSpec);
            default:
                return ((BottomSheetState.Companion) null).b((BottomSheetValue) p1, density, animationSpec, function1);
        }
    }
}
