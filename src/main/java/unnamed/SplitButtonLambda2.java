/*
 * Recomposition lambda that re-runs one of two SplitButtonDefaults functions, f or a, with a
 * captured shape, padding, layout direction and content.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SplitButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SplitButtonLambda2 implements Function2 {
    public final int variant;
    public final Shape shape;
    public final PaddingValues paddingValues;
    public final LayoutDirection layoutDirection;
    public final Function3 content;

    /**
     * The final parameter is the variant. Only 0 selects f, and every other value selects a.
     */
    public SplitButtonLambda2(Shape shape, PaddingValues paddingValues, LayoutDirection layoutDirection, Function3 function3, int i) {
        this.variant = i;
        this.shape = shape;
        this.paddingValues = paddingValues;
        this.layoutDirection = layoutDirection;
        this.content = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both targets receive the same captured values in the same order, followed by the
        // Composer and the unboxed Integer. The variant is the only thing that differs between the
        // two calls.
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return SplitButtonDefaults.f(this.shape, this.paddingValues, this.layoutDirection, this.content, (Composer) obj, intValue);
            default:
                return SplitButtonDefaults.a(this.shape, this.paddingValues, this.layoutDirection, this.content, (Composer) obj, intValue);
        }
    }
}
