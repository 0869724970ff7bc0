/*
 * Captures the arguments of one composable call so that it can run later as a (Composer, int)
 * lambda, choosing between AppBarKt.l and NavigationRailKt.c. The constructor that is used fixes
 * selector. Selector in turn fixes what the untyped slot holds: PaddingValues for 0 and a second
 * Function3 for 1. invoke casts its two arguments to a Composer and an int and forwards them along
 * with the stored fields.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.AppBarKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarOrRailContent implements Function2 {
    public final long color;
    public final long contentColor;
    public final Function3 content;
    public final int changedFlags;
    public final int defaultFlags;
    public final int selector;
    /**
     * Holds PaddingValues when selector is 0 and a Function3 otherwise; only the matching
     * constructor writes it, so the cast in invoke lines up with what was stored.
     */
    public final Object slot;
    public final Modifier modifier;
    public final float elevation;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                PaddingValues paddingValues = (PaddingValues) this.slot;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Padding goes before content in this call, while the rail call below takes
                // content before the slot function.
                return AppBarKt.l(this.modifier, this.color, this.contentColor, this.elevation, paddingValues, this.content, this.changedFlags, this.defaultFlags, composer, intValue);
            default:
                Function3 function3 = (Function3) this.slot;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                return NavigationRailKt.c(this.modifier, this.color, this.contentColor, this.elevation, this.content, function3, this.changedFlags, this.defaultFlags, composer2, intValue2);
        }
    }

    public AppBarOrRailContent(Modifier modifier, long j, long j2, float f, PaddingValues paddingValues, Function3 function3, int i, int i2) {
        this.selector = 0;
        this.modifier = modifier;
        this.color = j;
        this.contentColor = j2;
        this.elevation = f;
        this.slot = paddingValues;
        this.content = function3;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    public AppBarOrRailContent(Modifier modifier, long j, long j2, float f, Function3 function3, Function3 function32, int i, int i2) {
        // Choosing this overload is the only way to get selector 1, so slot is always a Function3
        // on this path.
        this.selector = 1;
        this.modifier = modifier;
        this.color = j;
        this.contentColor = j2;
        this.elevation = f;
        this.content = function3;
        this.slot = function32;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }
}
