/*
 * Captures every argument of one BreathingLoaderKt.BreathingLoader_6NHJlfU call and replays it as
 * a Function2 of Composer and Integer, the shape Compose uses for recompose restart lambdas.
 * Invoke ignores the Integer, rebuilds the changed mask and passes the stored values in
 * constructor order, then the Composer and the two masks, returning Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import com.selretix.chanjing.ui.components.BreathingLoaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BreathingLoaderLambda implements Function2 {
    public final Modifier modifier;
    public final float padding;
    public final long color;
    public final String text;
    public final boolean enabled;
    public final Color customColor;
    public final long secondColor;
    public final long thirdColor;
    public final long fourthColor;
    public final long fifthColor;
    /**
     * The caller's changed bitmask; invoke sets bit 0 on it before each call.
     */
    public final int changed;
    /**
     * Handed on unchanged as the last argument of the call.
     */
    public final int defaults;

    public BreathingLoaderLambda(Modifier modifier, float f, long j, String str, boolean z, Color color, long j2, long j3, long j4, long j5, int i, int i2) {
        this.modifier = modifier;
        this.padding = f;
        this.color = j;
        this.text = str;
        this.enabled = z;
        this.customColor = color;
        this.secondColor = j2;
        this.thirdColor = j3;
        this.fourthColor = j4;
        this.fifthColor = j5;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORs in bit 0 before updateChangedFlags, so a stored 6 becomes 7; the Integer argument
        // plays no part in the mask.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The argument order must match the callee exactly: the ten captured values, then the
        // Composer, then the two masks.
        BreathingLoaderKt.BreathingLoader_6NHJlfU(this.modifier, this.padding, this.color, this.text, this.enabled, this.customColor, this.secondColor, this.thirdColor, this.fourthColor, this.fifthColor, composer, iUpdateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
