/*
 * Holds every argument of a Compose Material 3 floating toolbar call, so the call can run later as
 * a Function2 of a Composer and a flags int. invoke passes the stored values in the same order to
 * FloatingToolbarKt.k when kind is 0, and to FloatingToolbarKt.O otherwise. It appends the live
 * Composer and the unboxed flags after them. Both targets receive the same parameter list, so kind
 * alone chooses the variant and the fields need no per-kind casts.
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

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FloatingToolbarContent3 implements Function2 {
    // Selects which floating toolbar composable is invoked.
    public final int kind;
    public final boolean expanded;
    public final Function2 floatingActionButton;
    public final Modifier modifier;
    public final FloatingToolbarColors colors;
    public final PaddingValues contentPadding;
    public final FloatingToolbarScrollBehavior scrollBehavior;
    public final Shape shape;
    /**
     * Passed through as a plain int without any check here.
     */
    public final int fabPosition;
    public final FiniteAnimationSpec animationSpec;
    public final float expandedElevation;
    public final float collapsedElevation;
    public final Function3 content;
    /**
     * changed, changed1 and defaults are forwarded in this order, ahead of the Composer. Swapping
     * them hands the callee the wrong int.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * kind comes last, right after the three forwarded ints, so a misplaced argument silently
     * changes which branch runs.
     */
    public FloatingToolbarContent3(boolean expanded, Function2 floatingActionButton, Modifier modifier, FloatingToolbarColors floatingToolbarColors, PaddingValues paddingValues, FloatingToolbarScrollBehavior floatingToolbarScrollBehavior, Shape shape, int fabPosition, FiniteAnimationSpec finiteAnimationSpec, float expandedElevation, float collapsedElevation, Function3 content, int changed, int changed1, int defaults, int kind) {
        this.kind = kind;
        this.expanded = expanded;
        this.floatingActionButton = floatingActionButton;
        this.modifier = modifier;
        this.colors = floatingToolbarColors;
        this.contentPadding = paddingValues;
        this.scrollBehavior = floatingToolbarScrollBehavior;
        this.shape = shape;
        this.fabPosition = fabPosition;
        this.animationSpec = finiteAnimationSpec;
        this.expandedElevation = expandedElevation;
        this.collapsedElevation = collapsedElevation;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.kind) {
            case 0:
                return FloatingToolbarKt.k(this.expanded, this.floatingActionButton, this.modifier, this.colors, this.contentPadding, this.scrollBehavior, this.shape, this.fabPosition, this.animationSpec, this.expandedElevation, this.collapsedElevation, this.content, this.changed, this.changed1, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
            // Any kind other than 0, including negatives, selects FloatingToolbarKt.O.
            default:
                return FloatingToolbarKt.O(this.expanded, this.floatingActionButton, this.modifier, this.colors, this.contentPadding, this.scrollBehavior, this.shape, this.fabPosition, this.animationSpec, this.expandedElevation, this.collapsedElevation, this.content, this.changed, this.changed1, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
        }
    }
}
