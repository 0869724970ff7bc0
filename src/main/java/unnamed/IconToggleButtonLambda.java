/*
 * Two-argument lambda that replays one of three icon toggle button calls with arguments captured
 * at construction. The variant picks IconButtonKt.E for 0, D for 1 and e for any other value. All
 * three receive the same ten captured values, followed by the Composer and the flag number unboxed
 * from the second argument.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.material3.IconToggleButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IconToggleButtonLambda implements Function2 {
    public final int variant;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final IconToggleButtonShapes shapes;
    public final Modifier modifier;
    public final boolean enabled;
    public final IconToggleButtonColors colors;
    public final MutableInteractionSource interactionSource;
    public final Function2 content;
    /**
     * changedA and changedB are passed through unchanged, ahead of the runtime Composer and flags.
     */
    public final int changedA;
    public final int changedB;

    /**
     * The variant comes last in the constructor but is stored first. It never changes afterwards,
     * so one instance always makes the same call.
     */
    public IconToggleButtonLambda(boolean checked, Function1 onCheckedChange, IconToggleButtonShapes shapes, Modifier modifier, boolean enabled, IconToggleButtonColors colors, MutableInteractionSource interactionSource, Function2 content, int changedA, int changedB,int variant) {
        this.variant = variant;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.shapes = shapes;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changedA = changedA;
        this.changedB = changedB;
    }

    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        Composer composer = (Composer)first;
        int changed = ((Number)second).intValue();
        // result starts as null, but every branch assigns it, so the callee's value is what gets
        // returned.
        Object result =null;
        // Negative or out-of-range variants, such as 5, fall into the default branch and call e.
        switch (variant){
            case 0:
                 result = IconButtonKt.E(this.checked, this.onCheckedChange, this.shapes, this.modifier, this.enabled, this.colors, this.interactionSource, this.content, this.changedA, this.changedB, composer, changed);
                break;
            case 1:
                 result = IconButtonKt.D(this.checked, this.onCheckedChange, this.shapes, this.modifier, this.enabled, this.colors, this.interactionSource, this.content, this.changedA, this.changedB, composer, changed);
                break;
            default:
                 result =IconButtonKt.e(this.checked, this.onCheckedChange, this.shapes, this.modifier, this.enabled, this.colors, this.interactionSource, this.content, this.changedA, this.changedB, composer, changed);
                break;
        }
        return  result;
    }
}
