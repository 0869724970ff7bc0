/*
 * Wraps one of two TextFieldImplKt composables as a Function2 that takes a Composer and an
 * Integer. The constructor is chosen by parameter order: (long, Float, Function2) sets kind 1 and
 * calls c, while (Float, Function2, long) sets kind 0 and calls b. Both calls receive color, width
 * and inner text field in the same order.
 */
package unnamed;

import androidx.compose.material.TextFieldImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TextFieldLambda4 implements Function2 {
    public final int kind;
    public final long $cursorColor;
    /**
     * Boxed Float, passed on as it is to either call.
     */
    public final Float $cursorWidth;
    public final Function2 $innerTextField;

    public TextFieldLambda4(long j, Float f, Function2 function2) {
        this.kind = 1;
        this.$cursorColor = j;
        this.$cursorWidth = f;
        this.$innerTextField = function2;
    }

    public TextFieldLambda4(Float f, Function2 function2, long j) {
        this.kind = 0;
        this.$cursorWidth = f;
        this.$innerTextField = function2;
        this.$cursorColor = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return TextFieldImplKt.b(this.$cursorColor, this.$cursorWidth, this.$innerTextField, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return TextFieldImplKt.c(this.$cursorColor, this.$cursorWidth, this.$innerTextField, composer, intValue);
            }
        }
    }
}
