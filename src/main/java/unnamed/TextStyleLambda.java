/*
 * Three-argument composable content that carries a single TextStyle. Variant 0 passes the style
 * with a Modifier to a text-field sizing function. Variant 1 and every other value pass it with a
 * RowScope to one of two time picker functions. The type of the first argument depends on the
 * variant: callers must supply a Modifier for 0 and a RowScope otherwise.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.text.TextFieldSizeKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function3;

public final class TextStyleLambda implements Function3 {
    public final int variant;
    public final TextStyle textStyle;

    /**
     * variant comes before the style in this constructor.
     */
    public TextStyleLambda(int i, TextStyle textStyle) {
        this.variant = i;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        TextStyle textStyle = this.textStyle;
        switch (this.variant) {
            case 0:
                // A RowScope passed as the first argument for variant 0 fails this cast with
                // ClassCastException.
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return TextFieldSizeKt.b(textStyle, modifier, composer, intValue);
            case 1:
                RowScope rowScope = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return TimePickerKt.l0(textStyle, rowScope, composer2, intValue2);
            // Every variant above 1 lands here.
            default:
                RowScope rowScope2 = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                return TimePickerKt.a(textStyle, rowScope2, composer3, intValue3);
        }
    }
}
