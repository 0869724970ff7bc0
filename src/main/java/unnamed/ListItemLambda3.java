/*
 * Replays one of two list item composables from ListItemKt with about twenty captured arguments.
 * The two constructors place ListItemShapes at different positions: third for variant 0 and
 * twelfth, after the long-click label, for variant 1. Both constructors store the shapes in the
 * same field. invoke casts verticalAlignment back to Alignment.Vertical and calls M for variant 0
 * or b for any other. Both calls pass shapes as the third argument, followed later by the three
 * flag words, the Composer and the caller's int.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ListItemColors;
import androidx.compose.material3.ListItemElevation;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.ListItemShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListItemLambda3 implements Function2 {
    public final int variant;
    public final boolean selected;
    public final Function1 onSelectedChange;
    public final ListItemShapes shapes;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Function2 overlineContent;
    public final Function2 supportingContent;
    /**
     * Declared as Object even though both constructors accept only Alignment.Vertical; invoke
     * casts it back before either call.
     */
    public final Object verticalAlignment;
    public final Function0 onLongClick;
    public final String onLongClickLabel;
    public final ListItemColors colors;
    public final ListItemElevation elevation;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    public final Function2 content;
    /**
     * The three flag words go to the callee unchanged; this class sets no bits on them.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Shapes is the third parameter here, and the remaining parameters keep the same relative
     * order as in the second constructor.
     */
    public ListItemLambda3(boolean z, Function1 function1, ListItemShapes listItemShapes, Modifier modifier, boolean z2, Function2 function2, Function2 function22, Function2 function23, Function2 function24, Alignment.Vertical vertical, Function0 function0, String str, ListItemColors listItemColors, ListItemElevation listItemElevation, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, Function2 function25, int i, int i2, int i3) {
        this.variant = 0;
        this.selected = z;
        this.onSelectedChange = function1;
        this.shapes = listItemShapes;
        this.modifier = modifier;
        this.enabled = z2;
        this.leadingContent = function2;
        this.trailingContent = function22;
        this.overlineContent = function23;
        this.supportingContent = function24;
        this.verticalAlignment = vertical;
        this.onLongClick = function0;
        this.onLongClickLabel = str;
        this.colors = listItemColors;
        this.elevation = listItemElevation;
        this.contentPadding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.content = function25;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    /**
     * Moving shapes after the long-click label gives this overload its own signature, and that is
     * what selects variant 1.
     */
    public ListItemLambda3(boolean z, Function1 function1, Modifier modifier, boolean z2, Function2 function2, Function2 function22, Function2 function23, Function2 function24, Alignment.Vertical vertical, Function0 function0, String str, ListItemShapes listItemShapes, ListItemColors listItemColors, ListItemElevation listItemElevation, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, Function2 function25, int i, int i2, int i3) {
        this.variant = 1;
        this.selected = z;
        this.onSelectedChange = function1;
        this.modifier = modifier;
        this.enabled = z2;
        this.leadingContent = function2;
        this.trailingContent = function22;
        this.overlineContent = function23;
        this.supportingContent = function24;
        this.verticalAlignment = vertical;
        this.onLongClick = function0;
        this.onLongClickLabel = str;
        this.shapes = listItemShapes;
        this.colors = listItemColors;
        this.elevation = listItemElevation;
        this.contentPadding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.content = function25;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Modifier modifier = this.modifier;
        Function2 function2 = this.supportingContent;
        Object obj3 = this.verticalAlignment;
        Function2 function22 = this.trailingContent;
        Function2 function23 = this.overlineContent;
        Function2 function24 = this.leadingContent;
        Function1 function1 = this.onSelectedChange;
        ListItemShapes listItemShapes = this.shapes;
        Function2 function25 = this.content;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Five of these arguments share the type Function2: leading, trailing, overline,
                // supporting and finally content. Swapping any two would still compile but would
                // put the slots in the wrong places.
                return ListItemKt.M(this.selected, function1, listItemShapes, modifier, this.enabled, function24, function22, function23, function2, (Alignment.Vertical) obj3, this.onLongClick, this.onLongClickLabel, this.colors, this.elevation, this.contentPadding, this.interactionSource, function25, this.changed, this.changed1, this.defaults, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                // Every variant other than 0 lands here with identical arguments; only the callee
                // differs.
                return ListItemKt.b(this.selected, function1, listItemShapes, modifier, this.enabled, function24, function22, function23, function2, (Alignment.Vertical) obj3, this.onLongClick, this.onLongClickLabel, this.colors, this.elevation, this.contentPadding, this.interactionSource, function25, this.changed, this.changed1, this.defaults, composer2, intValue2);
        }
    }
}
