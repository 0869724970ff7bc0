/*
 * Defers a call to one of two FloatingToolbarKt functions until Compose supplies a Composer and a
 * boxed int, keeping the sixteen toolbar arguments captured at construction. invoke reads every
 * field into a local, casts and unboxes the two incoming arguments, and passes everything on in
 * the constructor's own order, with the Composer and the unboxed int appended last. Mode 0 calls J
 * and any other mode calls x, and both receive an identical argument list. All fields are final,
 * so each invocation repeats the same call with the same captured values.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.FloatingToolbarColors;
import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.material3.FloatingToolbarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FloatingToolbarComposable implements Function2 {

    /**
     * Only compared with 0; the values 1 and above, and negative values, all select x.
     */
    public final int mode;
    public final Modifier modifier;
    public final boolean expanded;
    public final Function1 onChange;
    public final FloatingToolbarColors colors;
    public final float offset;
    public final PaddingValues contentPadding;
    public final FloatingToolbarScrollBehavior scrollBehavior;
    public final Shape shape;
    public final FiniteAnimationSpec animationSpec;
    public final Function2 leadingContent;
    /**
     * Passed through unchanged alongside changed and defaults; this class never reads or combines
     * any of the three ints itself.
     */
    public final int flags;
    public final float firstDimension;
    public final float secondDimension;
    public final Function3 content;
    public final int changed;
    public final int defaults;

    /**
     * Parameters are stored field for field in the order given, which is also the order invoke
     * forwards them. Reordering them here requires the same change in both library calls.
     */
    public FloatingToolbarComposable(Modifier modifier, boolean expanded, Function1 function1, FloatingToolbarColors floatingToolbarColors, float offset, PaddingValues paddingValues, FloatingToolbarScrollBehavior floatingToolbarScrollBehavior, Shape shape, FiniteAnimationSpec finiteAnimationSpec, Function2 function2, int flags, float firstDimension, float secondDimension, Function3 function3, int changed, int defaults, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.expanded = expanded;
        this.onChange = function1;
        this.colors = floatingToolbarColors;
        this.offset = offset;
        this.contentPadding = paddingValues;
        this.scrollBehavior = floatingToolbarScrollBehavior;
        this.shape = shape;
        this.animationSpec = finiteAnimationSpec;
        this.leadingContent = function2;
        this.flags = flags;
        this.firstDimension = firstDimension;
        this.secondDimension = secondDimension;
        this.content = function3;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Modifier modifier = this.modifier;
        boolean expanded = this.expanded;
        Function1 function1 = this.onChange;
        FloatingToolbarColors floatingToolbarColors = this.colors;
        float offset = this.offset;
        PaddingValues paddingValues = this.contentPadding;
        FloatingToolbarScrollBehavior floatingToolbarScrollBehavior = this.scrollBehavior;
        Shape shape = this.shape;
        FiniteAnimationSpec finiteAnimationSpec = this.animationSpec;
        Function2 function2 = this.leadingContent;
        int flags = this.flags;
        float firstDimension = this.firstDimension;
        float secondDimension = this.secondDimension;
        Function3 function3 = this.content;
        int changed = this.changed;
        int defaults = this.defaults;
        // Both branches repeat the cast of composerArg and the unboxing of changedArg. A null
        // second argument throws NullPointerException, and a non-Integer one throws
        // ClassCastException, in either mode before the toolbar function runs.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return FloatingToolbarKt.J(modifier, expanded, function1, floatingToolbarColors, offset, paddingValues, floatingToolbarScrollBehavior, shape, finiteAnimationSpec, function2, flags, firstDimension, secondDimension, function3, changed, defaults, composer, intValue);
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                return FloatingToolbarKt.x(modifier, expanded, function1, floatingToolbarColors, offset, paddingValues, floatingToolbarScrollBehavior, shape, finiteAnimationSpec, function2, flags, firstDimension, secondDimension, function3, changed, defaults, composer2, intValue2);
        }
    }
}
