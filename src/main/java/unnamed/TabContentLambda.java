/*
 * Captures the arguments for one of four tab calls, two in material3's TabKt and two in
 * material's, and replays it with a composer and flags. The four constructors differ only in
 * parameter order and in the variant they fix, 0 to 3. `invoke` unboxes the received flags once.
 * Each branch then passes the same eleven captured values in one fixed order, followed by the
 * composer and the received flags, and returns the call's result.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TabContentLambda implements Function2 {
    // Selects which tab composable invoke() calls
    public final int variant;
    public final boolean selected;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 text;
    public final Function2 icon;
    /**
     * Passed in the seventh slot of every target call, followed by unselectedColor.
     */
    public final long selectedColor;
    public final long unselectedColor;
    public final MutableInteractionSource interactionSource;
    public final int changed;
    public final int defaultFlags;

    /**
     * Variant 1, material TabKt.i: in this parameter list interactionSource comes before the two
     * colors.
     */
    public TabContentLambda(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, Function2 text, Function2 icon, MutableInteractionSource interactionSource, long selectedColor, long unselectedColor, int changed, int defaultFlags) {
        this.variant = 1;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.text = text;
        this.icon = icon;
        this.interactionSource = interactionSource;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 3, material TabKt.h: text and icon come before modifier and enabled, and
     * interactionSource comes before the colors.
     */
    public TabContentLambda(boolean selected, Function0 onClick, Function2 text, Function2 icon, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource, long selectedColor, long unselectedColor, int changed, int defaultFlags) {
        this.variant = 3;
        this.selected = selected;
        this.onClick = onClick;
        this.text = text;
        this.icon = icon;
        this.modifier = modifier;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Unboxed before the switch so that every branch shares it; a non-Integer throws
        // ClassCastException before any call is made.
        int intValue = ((Integer) changedObj).intValue();
        switch (this.variant) {
            case 0: {
                long color = this.selectedColor;
                int flags = this.defaultFlags;
                // Variant 0 targets material3 TabKt.f.
                return TabKt.f(this.selected, this.onClick, this.modifier, this.enabled, this.text, this.icon, color, this.unselectedColor, this.interactionSource, this.changed, flags, composer, intValue);
            }
            case 1: {
                long color = this.selectedColor;
                int flags = this.defaultFlags;
                return androidx.compose.material.TabKt.i(this.selected, this.onClick, this.modifier, this.enabled, this.text, this.icon, color, this.unselectedColor, this.interactionSource, this.changed, flags, composer, intValue);
            }
            case 2: {
                long color = this.selectedColor;
                int flags = this.defaultFlags;
                // Variant 2 uses material3 TabKt.h; only the package separates it from the default
                // branch's material TabKt.h.
                return TabKt.h(this.selected, this.onClick, this.modifier, this.enabled, this.text, this.icon, color, this.unselectedColor, this.interactionSource, this.changed, flags, composer, intValue);
            }
            // Any variant above 2 reaches here; of the constructors, only the variant 3 one sets
            // such a value.
            default: {
                long color = this.selectedColor;
                int flags = this.defaultFlags;
                return androidx.compose.material.TabKt.h(this.selected, this.onClick, this.modifier, this.enabled, this.text, this.icon, color, this.unselectedColor, this.interactionSource, this.changed, flags, composer, intValue);
            }
        }
    }

    /**
     * Variant 2: text and icon come before modifier and enabled, and the colors come before
     * interactionSource.
     */
    public TabContentLambda(boolean selected, Function0 onClick, Function2 text, Function2 icon, Modifier modifier, boolean enabled, long selectedColor, long unselectedColor, MutableInteractionSource interactionSource, int changed, int defaultFlags) {
        this.variant = 2;
        this.selected = selected;
        this.onClick = onClick;
        this.text = text;
        this.icon = icon;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 0: parameters follow the field order, with the colors before interactionSource.
     */
    public TabContentLambda(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, Function2 text, Function2 icon, long selectedColor, long unselectedColor, MutableInteractionSource interactionSource, int changed, int defaultFlags) {
        this.variant = 0;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.text = text;
        this.icon = icon;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
