/*
 * Captures every argument of one composable call so it can be replayed later as a Function2 that
 * takes only a Composer and an int. Fields typed Object hold different values depending on which
 * constructor ran: the date-picker dialog constructor fixes kind to 2, while the app-bar
 * constructor takes kind from its last parameter. invoke casts those fields back to the types the
 * chosen delegate expects, so the kind must match the constructor used.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerDialog_androidKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeContentArgs implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final float dpValue;
    /**
     * Holds the dismiss Function0 for kind 2 and WindowInsets for kinds 0 and 1; colorsOrShape,
     * behaviorOrColors and paddingOrProperties are paired the same way by constructor.
     */
    public final Object insetsOrDismiss;
    public final Function2 mainContent;
    public final Function2 extraContent;
    public final Function3 scopedContent;
    public final Object colorsOrShape;
    public final Object behaviorOrColors;
    public final Object paddingOrProperties;
    /**
     * Both flag ints are stored at construction and forwarded unchanged, ahead of the Composer and
     * int given to invoke.
     */
    public final int changed;
    public final int defaultFlags;

    public ComposeContentArgs(Function0 onDismissRequest, Function2 function2, Modifier modifier, Function2 function22, Shape shape, float f,
            DatePickerColors datePickerColors, DialogProperties dialogProperties, Function3 function3, int i, int i2) {
        // Fixed at 2 so invoke routes to the date-picker dialog delegate, whose casts match the
        // values stored here.
        this.kind = 2;
        this.insetsOrDismiss = onDismissRequest;
        this.mainContent = function2;
        this.modifier = modifier;
        this.extraContent = function22;
        this.colorsOrShape = shape;
        this.dpValue = f;
        this.behaviorOrColors = datePickerColors;
        this.paddingOrProperties = dialogProperties;
        this.scopedContent = function3;
        this.changed = i;
        this.defaultFlags = i2;
    }

    public ComposeContentArgs(Function2 function2, Modifier modifier, Function2 function22, Function3 function3, float f,
            WindowInsets windowInsets, TopAppBarColors topAppBarColors, TopAppBarScrollBehavior topAppBarScrollBehavior,
            PaddingValues paddingValues, int i, int i2, int i3) {
        // Callers must pass 0 or 1; any other value routes to the date-picker branch, whose cast
        // of WindowInsets to Function0 throws ClassCastException, e.g. i3 = 5.
        this.kind = i3;
        this.mainContent = function2;
        this.modifier = modifier;
        this.extraContent = function22;
        this.scopedContent = function3;
        this.dpValue = f;
        this.insetsOrDismiss = windowInsets;
        this.colorsOrShape = topAppBarColors;
        this.behaviorOrColors = topAppBarScrollBehavior;
        this.paddingOrProperties = paddingValues;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Composer and changed int supplied by the caller are appended after the captured
        // arguments; the boxed int is unboxed, so it must not be null.
        switch (this.kind) {
            case 0:
                return AppBarKt.Z(this.mainContent, this.modifier, this.extraContent, this.scopedContent, this.dpValue, (WindowInsets) this.insetsOrDismiss, (TopAppBarColors) this.colorsOrShape, (TopAppBarScrollBehavior) this.behaviorOrColors, (PaddingValues) this.paddingOrProperties, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return AppBarKt.v(this.mainContent, this.modifier, this.extraContent, this.scopedContent, this.dpValue, (WindowInsets) this.insetsOrDismiss, (TopAppBarColors) this.colorsOrShape, (TopAppBarScrollBehavior) this.behaviorOrColors, (PaddingValues) this.paddingOrProperties, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return DatePickerDialog_androidKt.c((Function0) this.insetsOrDismiss, this.mainContent, this.modifier, this.extraContent, (Shape) this.colorsOrShape, this.dpValue, (DatePickerColors) this.behaviorOrColors, (DialogProperties) this.paddingOrProperties, this.scopedContent, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
