/*
 * Captures the arguments of a BottomSheetDefaults or TabRowDefaults composable call so it can run
 * later as a two-argument function of a Composer and an Integer. Each constructor fixes kind to
 * match the defaults object it receives. invoke casts defaults back to that type and forwards the
 * modifier, both floats, shape, color, both flag words, the Composer and the unboxed int.
 */
package unnamed;

import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.material3.TabRowDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class DefaultsContentLambda implements Function2 {
    public final int kind;
    /**
     * Typed as Object because it holds either defaults type; only the kind set by the matching
     * constructor keeps the casts in invoke correct.
     */
    public final Object defaults;
    public final Modifier modifier;
    public final float paddingStart;
    public final float paddingEnd;
    public final Shape shape;
    public final long color;
    public final int flagsA;
    public final int flagsB;

    public DefaultsContentLambda(BottomSheetDefaults bottomSheetDefaults, Modifier modifier, float f, float f2, Shape shape, long j, int i, int i2) {
        this.kind = 0;
        this.defaults = bottomSheetDefaults;
        this.modifier = modifier;
        this.paddingStart = f;
        this.paddingEnd = f2;
        this.shape = shape;
        this.color = j;
        this.flagsA = i;
        this.flagsB = i2;
    }

    /**
     * Takes color before shape, the reverse of the other constructor, matching the order in which
     * TabRowDefaults.e receives them in invoke.
     */
    public DefaultsContentLambda(TabRowDefaults tabRowDefaults, Modifier modifier, float f, float f2, long j, Shape shape, int i, int i2) {
        this.kind = 1;
        this.defaults = tabRowDefaults;
        this.modifier = modifier;
        this.paddingStart = f;
        this.paddingEnd = f2;
        this.color = j;
        this.shape = shape;
        this.flagsA = i;
        this.flagsB = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object b;
        Object e;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                b = BottomSheetDefaults.b((BottomSheetDefaults) this.defaults, this.modifier, this.paddingStart, this.paddingEnd, this.shape, this.color, this.flagsA, this.flagsB, composer, intValue);
                return b;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                e = TabRowDefaults.e((TabRowDefaults) this.defaults, this.modifier, this.paddingStart, this.paddingEnd, this.color, this.shape, this.flagsA, this.flagsB, composer2, intValue2);
                return e;
        }
    }
}
