/*
 * Wraps a stored int as a no-argument lambda whose result depends on selector: it is passed to
 * FocusRestorerKt.a or ScrollKt.a, divided by 100 into a Float, or boxed as an Integer.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.focus.FocusRestorerKt;

import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;

import kotlin.jvm.functions.Function0;

public final class IntValueProvider implements Function0 {
    public final int selector;
    public final int value;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        int i2 = this.value;
        switch (i) {
            case 0:
                return FocusRestorerKt.a(i2);
            case 1:
                // Float division keeps the fraction, so a value of 75 gives 0.75f and 150 gives
                // 1.5f.
                return Float.valueOf(i2 / 100.0f);
            case 2:
                return Integer.valueOf(i2);
            case 3:
                return ScrollKt.a(i2);
            default:
                RoundedCornerShape roundedCornerShape = TextImageCustomPersonScreenKt.cardShape;
                // Apart from reading cardShape, this branch returns the same boxed value as
                // selector 2.
                return Integer.valueOf(i2);
        }
    }

    /**
     * The value comes first and the selector second, the reverse of the field order.
     */
    public IntValueProvider(int i, int i2) {
        this.selector = i2;
        this.value = i;
    }
}
