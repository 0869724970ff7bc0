/*
 * Stores two elevations and a content lambda; when invoked as a (Composer, int) lambda, it passes
 * them with the composer and the unboxed int to FloatingActionButtonKt.b and returns that result.
 */
package unnamed;

import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class FabContentWrapper implements Function2 {
    public final float defaultElevation;
    public final Function2 content;
    public final float pressedElevation;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        return FloatingActionButtonKt.b(this.defaultElevation, this.pressedElevation, this.content, composer, intValue);
    }

    /**
     * Arguments come in the order content, default elevation, pressed elevation.
     */
    public FabContentWrapper(Function2 function2, float f, float f2) {
        this.defaultElevation = f;
        this.pressedElevation = f2;
        this.content = function2;
    }
}
