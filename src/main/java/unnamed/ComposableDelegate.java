/*
 * Holds the arguments for one deferred call to a menu or slider composable and makes it when
 * invoked with a Composer and a boxed Integer. The slider constructor fixes mode 2. The menu
 * constructor takes its mode from the caller and stores its arguments in the same generic fields.
 * invoke casts first through fourth back to the types its branch expects, so what each field holds
 * depends on mode.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.AndroidMenu_androidKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Forwards (composer, changed) to a menu or slider composable, chosen by mode.
public final class ComposableDelegate implements Function2 {
    /**
     * 0 calls the androidx.compose.material AndroidMenu_androidKt.a, 1 the material3
     * AndroidMenu_androidKt.g, and any other value SliderDefaults.n; the menu constructor
     * therefore needs 0 or 1, or its fields reach the slider casts.
     */
    public final int mode;
    /**
     * SliderDefaults in mode 2, the Function0 in the menu modes; second, third and fourth likewise
     * switch between slider and menu types.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Modifier modifier;
    public final Object fourth;
    public final boolean flag;
    public final long packedValue;
    /**
     * changed and defaultFlags are captured at construction and passed before the composer; the
     * int unboxed from p1 is a separate, last argument.
     */
    public final int changed;
    public final int defaultFlags;

    public ComposableDelegate(SliderDefaults defaults, MutableInteractionSource source, SliderState state,
            Modifier modifier, SliderColors colors, boolean flag, long packedValue, int changed, int defaultFlags) {
        this.mode = 2;
        this.first = defaults;
        this.second = source;
        this.third = state;
        this.modifier = modifier;
        this.fourth = colors;
        this.flag = flag;
        this.packedValue = packedValue;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    public ComposableDelegate(boolean flag, Function0 function, Modifier modifier, long packedValue,
            ScrollState state, PopupProperties properties, Function3 content, int changed, int defaultFlags,
            int mode) {
        this.mode = mode;
        this.flag = flag;
        this.first = function;
        this.modifier = modifier;
        this.packedValue = packedValue;
        this.second = state;
        this.third = properties;
        this.fourth = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final int mode = this.mode;
        if (mode == 0) {
            // p1 must be a non-null Integer, since intValue unboxes it.
            return AndroidMenu_androidKt.a(this.flag, (Function0)this.first, this.modifier, this.packedValue, (ScrollState)this.second, (PopupProperties)this.third, (Function3)this.fourth, this.changed, this.defaultFlags, (Composer)p0, ((Integer)p1).intValue());
        }
        if (mode == 1) {
            return androidx.compose.material3.AndroidMenu_androidKt.g(this.flag, (Function0)this.first, this.modifier, this.packedValue, (ScrollState)this.second, (PopupProperties)this.third, (Function3)this.fourth, this.changed, this.defaultFlags, (Composer)p0, ((Integer)p1).intValue());
        }
        // Fallback branch, reached for mode 2 and for any mode other than 0 and 1.
        return SliderDefaults.n((SliderDefaults)this.first, (MutableInteractionSource)this.second, (SliderState)this.third, this.modifier, (SliderColors)this.fourth, this.flag, this.packedValue, this.changed, this.defaultFlags, (Composer)p0, ((Integer)p1).intValue());
    }
}
