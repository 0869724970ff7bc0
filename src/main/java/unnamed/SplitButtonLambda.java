/*
 * Two-argument Kotlin function that re-invokes one of four SplitButtonDefaults helpers with a full
 * set of split-button parameters captured at construction, followed by the Composer and int taken
 * from its arguments. Every branch passes the same arguments in the same order, so the mode alone
 * selects i, j, l or q. Modes 0, 1 and 2 pick the first three, and any other value picks q. The
 * helper's result is returned as is.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.SplitButtonDefaults;
import androidx.compose.material3.SplitButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SplitButtonLambda implements Function2 {
    public final int mode;
    /**
     * Sent ninth in each call, after border, rather than in the position where its field is
     * declared.
     */
    public final PaddingValues contentPadding;
    public final SplitButtonDefaults defaults;
    /**
     * Passed second, right after defaults; enabled2 goes fourth, after modifier. Swapping them
     * changes which boolean lands in each slot.
     */
    public final boolean enabled;
    public final Function1 onClick;
    public final Modifier modifier;
    public final boolean enabled2;
    public final SplitButtonShapes shapes;
    public final ButtonColors buttonColors;
    public final ButtonElevation elevation;
    public final BorderStroke border;
    /**
     * The interaction source goes tenth and content eleventh, just before the three flag words.
     */
    public final MutableInteractionSource interactionSource;
    public final Function3 content;
    /**
     * The three flag words go to the helpers unchanged, in the order changed, changed1, changed2;
     * no bit is set here.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * Arguments follow the helpers' order except for the trailing int mode. For example, passing 2
     * last routes invoke to SplitButtonDefaults.l.
     */
    public SplitButtonLambda(SplitButtonDefaults splitButtonDefaults, boolean z, Function1 function1, Modifier modifier, boolean z2, SplitButtonShapes splitButtonShapes, ButtonColors buttonColors, ButtonElevation buttonElevation, BorderStroke borderStroke, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, Function3 function3, int i, int i2, int i3, int i4) {
        this.mode = i4;
        this.defaults = splitButtonDefaults;
        this.enabled = z;
        this.onClick = function1;
        this.modifier = modifier;
        this.enabled2 = z2;
        this.shapes = splitButtonShapes;
        this.buttonColors = buttonColors;
        this.elevation = buttonElevation;
        this.border = borderStroke;
        this.contentPadding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.content = function3;
        this.changed = i;
        this.changed1 = i2;
        this.changed2 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every field is copied to a local before the switch, so all four branches share the same
        // reads.
        int i = this.mode;
        PaddingValues paddingValues = this.contentPadding;
        int i2 = this.changed2;
        int i3 = this.changed1;
        int i4 = this.changed;
        Function3 function3 = this.content;
        MutableInteractionSource mutableInteractionSource = this.interactionSource;
        BorderStroke borderStroke = this.border;
        ButtonElevation buttonElevation = this.elevation;
        ButtonColors buttonColors = this.buttonColors;
        SplitButtonShapes splitButtonShapes = this.shapes;
        boolean z = this.enabled2;
        Modifier modifier = this.modifier;
        Function1 function1 = this.onClick;
        boolean z2 = this.enabled;
        SplitButtonDefaults splitButtonDefaults = this.defaults;
        // No updateChangedFlags call happens here; the helpers receive the stored flag words and
        // the incoming int directly.
        switch (i) {
            case 0:
                // The Composer cast and Integer unboxing happen in the argument list, so a wrong
                // or null argument throws before the helper runs.
                return SplitButtonDefaults.i(splitButtonDefaults, z2, function1, modifier, z, splitButtonShapes, buttonColors, buttonElevation, borderStroke, paddingValues, mutableInteractionSource, function3, i4, i3, i2, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return SplitButtonDefaults.j(splitButtonDefaults, z2, function1, modifier, z, splitButtonShapes, buttonColors, buttonElevation, borderStroke, paddingValues, mutableInteractionSource, function3, i4, i3, i2, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return SplitButtonDefaults.l(splitButtonDefaults, z2, function1, modifier, z, splitButtonShapes, buttonColors, buttonElevation, borderStroke, paddingValues, mutableInteractionSource, function3, i4, i3, i2, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Any mode outside 0 to 2 lands here.
                return SplitButtonDefaults.q(splitButtonDefaults, z2, function1, modifier, z, splitButtonShapes, buttonColors, buttonElevation, borderStroke, paddingValues, mutableInteractionSource, function3, i4, i3, i2, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
