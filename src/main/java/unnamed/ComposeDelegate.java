/*
 * Stores the arguments of one of five composable calls in generic slots and replays the chosen one
 * as a function of a Composer and a flags value. Cases 0 and 1 are IconButtonKt calls, one taking
 * toggle shapes and one a single Shape. Case 2 is ImageCustomPersonEntryOverlay, and cases 3 and 4
 * are LazyDslKt calls that take vertical or horizontal arrangement and alignment. Each constructor
 * writes the slots its branch later casts back, so slots such as modifierValue and colorsValue
 * hold other types in some variants, for example an Integer and a Function0 in variant 2.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.material3.IconToggleButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.selretix.chanjing.ui.navigation.home.components.ImageCustomPersonEntryOverlayKt;

import dev.chrisbanes.haze.HazeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeDelegate implements Function2 {
    public final int switching_field;
    /**
     * A Modifier in variants 0, 1, 3 and 4; an Integer in variant 2.
     */
    public final Object modifierValue;
    /**
     * Holds IconToggleButtonShapes, Shape, HazeState or LazyListState, depending on the variant.
     */
    public final Object stateValue;
    public final Object colorsValue;
    /**
     * checked and enabled are plain booleans forwarded in different positions. For example,
     * checked is the first argument in cases 0 and 1, the second in case 2 and the fourth in cases
     * 3 and 4.
     */
    public final boolean checked;
    public final Object borderValue;
    public final Object sourceValue;
    public final Object contentValue;
    public final boolean enabled;
    /**
     * The only callback slot with a fixed type; every branch forwards it, as the second argument
     * in cases 0 and 1 and at later positions elsewhere.
     */
    public final Function1 onChange;
    public final int changed;
    public final int defaultFlags;

    /**
     * Variant 2. The Integer goes to modifierValue, the four Function0 values fill colorsValue,
     * borderValue, sourceValue and contentValue in order, and the Function1 is kept in onChange.
     */
    public ComposeDelegate(HazeState state, boolean bl, boolean bl2, Integer n, Function0 function0, Function1 function1, Function0 function02, Function0 function03, Function0 function04, int n2, int n3) {
        this.switching_field = 2;
        this.stateValue = state;
        this.checked = bl;
        this.enabled = bl2;
        this.modifierValue = n;
        this.colorsValue = function0;
        this.onChange = function1;
        this.borderValue = function02;
        this.sourceValue = function03;
        this.contentValue = function04;
        this.changed = n2;
        this.defaultFlags = n3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each slot is read once into a local so the branches can cast it to their own types.
        Object contentValue = this.contentValue;
        Object sourceValue = this.sourceValue;
        Object borderValue = this.borderValue;
        Object colorsValue = this.colorsValue;
        Object stateValue = this.stateValue;
        Object modifierValue = this.modifierValue;
        switch (this.switching_field) {
            case 0: {
                IconToggleButtonShapes iconToggleButtonShapes = (IconToggleButtonShapes) stateValue;
                Modifier modifier = (Modifier) modifierValue;
                IconToggleButtonColors iconToggleButtonColors = (IconToggleButtonColors) colorsValue;
                BorderStroke borderStroke = (BorderStroke) borderValue;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) sourceValue;
                Function2 function2 = (Function2) contentValue;
                Composer composer = (Composer) obj;
                int n = (Integer) obj2;
                // Branches 0, 1, 3 and 4 forward the incoming flags integer and changed as
                // received, and return the callee's result.
                return IconButtonKt.x(this.checked, this.onChange, iconToggleButtonShapes, modifier, this.enabled, iconToggleButtonColors, borderStroke, mutableInteractionSource, function2, this.changed, this.defaultFlags, composer, n);
            }
            case 1: {
                Modifier modifier = (Modifier) modifierValue;
                Shape shape = (Shape) stateValue;
                IconToggleButtonColors iconToggleButtonColors = (IconToggleButtonColors) colorsValue;
                BorderStroke borderStroke = (BorderStroke) borderValue;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) sourceValue;
                Function2 function2 = (Function2) contentValue;
                Composer composer = (Composer) obj;
                int n = (Integer) obj2;
                return IconButtonKt.w(this.checked, this.onChange, modifier, this.enabled, shape, iconToggleButtonColors, borderStroke, mutableInteractionSource, function2, this.changed, this.defaultFlags, composer, n);
            }
            case 2: {
                HazeState hazeState = (HazeState) stateValue;
                Integer integer = (Integer) modifierValue;
                Function0 function0 = (Function0) colorsValue;
                Function0 function02 = (Function0) borderValue;
                Function0 function03 = (Function0) sourceValue;
                Function0 function04 = (Function0) contentValue;
                Composer composer = (Composer) obj;
                // This branch ignores the incoming flags and instead sets bit 0 of changed before
                // updateChangedFlags; for example, a changed of 4 becomes 5.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Returns Unit rather than the callee's value, unlike the other four branches.
                ImageCustomPersonEntryOverlayKt.ImageCustomPersonEntryOverlay(hazeState, this.checked, this.enabled, integer, function0, this.onChange, function02, function03, function04, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Modifier modifier = (Modifier) modifierValue;
                LazyListState lazyListState = (LazyListState) stateValue;
                PaddingValues paddingValues = (PaddingValues) colorsValue;
                // Here borderValue and sourceValue carry a vertical arrangement and a horizontal
                // alignment. Case 4 reads the same slots as a horizontal arrangement and a
                // vertical alignment.
                Arrangement.Vertical vertical = (Arrangement.Vertical) borderValue;
                Alignment.Horizontal horizontal = (Alignment.Horizontal) sourceValue;
                FlingBehavior flingBehavior = (FlingBehavior) contentValue;
                Composer composer = (Composer) obj;
                int n = (Integer) obj2;
                // checked and enabled are forwarded in the fourth and eighth positions, and
                // onChange comes just before the two stored ints.
                return LazyDslKt.e(modifier, lazyListState, paddingValues, this.checked, vertical, horizontal, flingBehavior, this.enabled, this.onChange, this.changed, this.defaultFlags, composer, n);
            }
            default: {
                Modifier modifier = (Modifier) modifierValue;
                LazyListState lazyListState = (LazyListState) stateValue;
                PaddingValues paddingValues = (PaddingValues) colorsValue;
                Arrangement.Horizontal horizontal = (Arrangement.Horizontal) borderValue;
                Alignment.Vertical vertical = (Alignment.Vertical) sourceValue;
                FlingBehavior flingBehavior = (FlingBehavior) contentValue;
                Composer composer = (Composer) obj;
                int n = (Integer) obj2;
                return LazyDslKt.c(modifier, lazyListState, paddingValues, this.checked, horizontal, vertical, flingBehavior, this.enabled, this.onChange, this.changed, this.defaultFlags, composer, n);
            }
        }
    }

    /**
     * Shared by variants 3 and 4. Arrangement and alignment are typed Object so that one
     * constructor accepts either orientation. The last int picks the branch, so it must be 3 or 4,
     * because 0 to 2 route to branches that cast the slots to other types.
     */
    public ComposeDelegate(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, boolean bl, Object arrangement, Object alignment, FlingBehavior flingBehavior, boolean bl2, Function1 function1, int n, int n2, int n3) {
        this.switching_field = n3;
        this.modifierValue = modifier;
        this.stateValue = lazyListState;
        this.colorsValue = paddingValues;
        this.checked = bl;
        this.borderValue = arrangement;
        this.sourceValue = alignment;
        this.contentValue = flingBehavior;
        this.enabled = bl2;
        this.onChange = function1;
        this.changed = n;
        this.defaultFlags = n2;
    }

    /**
     * Variant 0. The toggle shapes are stored in stateValue and the Modifier in modifierValue,
     * matching the casts in case 0.
     */
    public ComposeDelegate(boolean bl, Function1 function1, IconToggleButtonShapes shapes, Modifier modifier, boolean bl2, IconToggleButtonColors iconToggleButtonColors, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, Function2 function2, int n, int n2) {
        this.switching_field = 0;
        this.checked = bl;
        this.onChange = function1;
        this.stateValue = shapes;
        this.modifierValue = modifier;
        this.enabled = bl2;
        this.colorsValue = iconToggleButtonColors;
        this.borderValue = borderStroke;
        this.sourceValue = mutableInteractionSource;
        this.contentValue = function2;
        this.changed = n;
        this.defaultFlags = n2;
    }

    /**
     * Variant 1. A single Shape goes to stateValue; otherwise the slot layout is the same as in
     * variant 0.
     */
    public ComposeDelegate(boolean bl, Function1 function1, Modifier modifier, boolean bl2, Shape shape, IconToggleButtonColors iconToggleButtonColors, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, Function2 function2, int n, int n2) {
        this.switching_field = 1;
        this.checked = bl;
        this.onChange = function1;
        this.modifierValue = modifier;
        this.enabled = bl2;
        this.stateValue = shape;
        this.colorsValue = iconToggleButtonColors;
        this.borderValue = borderStroke;
        this.sourceValue = mutableInteractionSource;
        this.contentValue = function2;
        this.changed = n;
        this.defaultFlags = n2;
    }
}
