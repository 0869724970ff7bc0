/*
 * Stores the arguments of one of four composable calls, a NavDisplay, two three-pane scaffold
 * variants and a wide navigation rail, so the call can be rerun with a new Composer. Each
 * constructor fills the same generic fields in its own order and sets kind. invoke reads kind and
 * casts each field back to the type that constructor put there, so the field layout and the casts
 * in invoke must change together. Only kind 0 builds its own flag word and returns Unit; the other
 * kinds forward changedFlags, defaultFlags and p2 as given and return the helper's result.
 */
package unnamed;

import androidx.compose.animation.SizeTransform;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.WideNavigationRailColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.WideNavigationRailState;
import androidx.compose.material3.adaptive.layout.PaneExpansionState;
import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldHorizontalOrder;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldKt;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldState;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.navigation3.scene.SceneStrategy;
import androidx.navigation3.ui.NavDisplayKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ComposeSlotLambda4 implements Function2 {
    // Selects which composable this lambda restarts.
    public final int kind;
    /**
     * Present in all four kinds; only kind 0 passes it second rather than first.
     */
    public final Modifier modifier;
    /**
     * Kind 0 puts the entry list here, kinds 1 and 2 put the scaffold directive, and kind 3 puts
     * the rail state.
     */
    public final Object primary;
    /**
     * The alignment for kind 0, the scaffold value for kind 1, the scaffold state for kind 2 and
     * the shape for kind 3.
     */
    public final Object secondary;
    public final Object tertiary;
    /**
     * Kind 0's entry content, the Function4 for kinds 1 and 2, and the first Function2 of kind 3.
     */
    public final Function content;
    public final Object quaternary;
    public final Object quinary;
    public final Object senary;
    /**
     * The last lambda each call takes: onBack for kind 0, the Function3 for kinds 1 and 2, and the
     * second Function2 for kind 3.
     */
    public final Function trailingContent;
    public final int changedFlags;
    /**
     * Handed to every call as is; no case alters it.
     */
    public final int defaultFlags;

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
        case 0: {
                // Kind 0 ignores p2 and forces the low bit of changedFlags, so 4 becomes 5 before
                // updateChangedFlags.
                NavDisplayKt.NavDisplay(
                    (List) primary,
                    modifier,
                    (Alignment) secondary,
                    (SceneStrategy) tertiary,
                    (SizeTransform) quaternary,
                    (Function1) quinary,
                    (Function1) senary,
                    (Function2) content,
                    (Function0) trailingContent,
                    (Composer) p1,
                    RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                    this.defaultFlags);
                // This case returns Unit rather than a helper result.
                return Unit.INSTANCE;
            }
        case 1: {
                // Kinds 1 and 2 differ only in the helper and in how secondary is cast:
                // ThreePaneScaffoldValue here and ThreePaneScaffoldState in case 2. p2 must be an
                // Integer or the cast throws.
                return ThreePaneScaffoldKt.i(
                    modifier,
                    (PaneScaffoldDirective) primary,
                    (ThreePaneScaffoldValue) secondary,
                    (ThreePaneScaffoldHorizontalOrder) tertiary,
                    (Function3) quaternary,
                    (Function3) quinary,
                    (PaneExpansionState) senary,
                    (Function4) content,
                    (Function3) trailingContent,
                    this.changedFlags,
                    this.defaultFlags,
                    (Composer) p1,
                    (Integer) p2);
            }
        case 2: {
                return ThreePaneScaffoldKt.g(
                    modifier,
                    (PaneScaffoldDirective) primary,
                    (ThreePaneScaffoldState) secondary,
                    (ThreePaneScaffoldHorizontalOrder) tertiary,
                    (Function3) quaternary,
                    (Function3) quinary,
                    (PaneExpansionState) senary,
                    (Function4) content,
                    (Function3) trailingContent,
                    this.changedFlags,
                    this.defaultFlags,
                    (Composer) p1,
                    (Integer) p2);
            }
        // Every kind other than 0, 1 and 2 lands here. content goes before quaternary in this
        // call, matching how the kind 3 constructor filled them.
        default: {
                return WideNavigationRailKt.l(
                    modifier,
                    (WideNavigationRailState) primary,
                    (Shape) secondary,
                    (WideNavigationRailColors) tertiary,
                    (Function2) content,
                    (WindowInsets) quaternary,
                    (Arrangement.Vertical) quinary,
                    (PaddingValues) senary,
                    (Function2) trailingContent,
                    this.changedFlags,
                    this.defaultFlags,
                    (Composer) p1,
                    (Integer) p2);
            }
        }
    }

    /**
     * Sets kind 3; the window insets go to quaternary and the trailing Function2 goes to
     * trailingContent, the order the default case reads them.
     */
    public ComposeSlotLambda4(final Modifier modifier, final WideNavigationRailState state, final Shape shape, final WideNavigationRailColors wideNavigationRailColors, final Function2 function2, final WindowInsets windowInsets, final Arrangement.Vertical vertical, final PaddingValues paddingValues, final Function2 function3, final int n, final int n2) {
        this.kind = 3;
        this.modifier = modifier;
        this.primary = state;
        this.secondary = shape;
        this.tertiary = wideNavigationRailColors;
        this.content = function2;
        this.quaternary = windowInsets;
        this.quinary = vertical;
        this.senary = paddingValues;
        this.trailingContent = function3;
        this.changedFlags = n;
        this.defaultFlags = n2;
    }

    /**
     * Serves kinds 1 and 2 through its last argument, which must match scaffoldValueOrState: a
     * value for 1, a state for 2. A kind of 0 would route this layout to NavDisplay, which casts
     * the directive to List, and any other kind would route it to the rail call, which casts it to
     * WideNavigationRailState.
     */
    public ComposeSlotLambda4(final Modifier modifier, final PaneScaffoldDirective directive, final Object scaffoldValueOrState, final ThreePaneScaffoldHorizontalOrder order, final Function3 paneMotion, final Function3 parentMotion, final PaneExpansionState expansionState, final Function4 dragHandle, final Function3 paneContent, final int n, final int n2, final int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.primary = directive;
        this.secondary = scaffoldValueOrState;
        this.tertiary = order;
        this.quaternary = paneMotion;
        this.quinary = parentMotion;
        this.senary = expansionState;
        this.content = dragHandle;
        this.trailingContent = paneContent;
        this.changedFlags = n;
        this.defaultFlags = n2;
    }

    /**
     * Sets kind 0; the two Function1 transitions go to quinary and senary, and onBack goes to
     * trailingContent.
     */
    public ComposeSlotLambda4(final List entries, final Modifier modifier, final Alignment alignment, final SceneStrategy sceneStrategy, final SizeTransform sizeTransform, final Function1 firstTransition, final Function1 secondTransition, final Function2 entryContent, final Function0 onBack, final int n, final int n2) {
        this.kind = 0;
        this.primary = entries;
        this.modifier = modifier;
        this.secondary = alignment;
        this.tertiary = sceneStrategy;
        this.quaternary = sizeTransform;
        this.quinary = firstTransition;
        this.senary = secondTransition;
        this.content = entryContent;
        this.trailingContent = onBack;
        this.changedFlags = n;
        this.defaultFlags = n2;
    }

}
