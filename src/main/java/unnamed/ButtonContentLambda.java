/*
 * Wraps a captured long value, a PaddingValues and a three-argument content lambda as a Compose
 * (Composer, Integer) callback. The fixed mode picks one of four library helpers: mode 0 calls
 * ButtonKt.d, mode 1 calls ButtonKt.o, mode 2 calls SplitButtonDefaults.c, and any other value
 * calls ToggleButtonKt.g. Each helper gets the same three captured values, then the composer and
 * the incoming int, and its return value is handed straight back.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.SplitButtonDefaults;
import androidx.compose.material3.ToggleButtonKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonContentLambda implements Function2 {
    public final long value;
    public final PaddingValues padding;
    public final Function3 content;
    /**
     * Set once in the constructor. Only 0, 1 and 2 have their own branches, so a value such as 3
     * or -1 falls through to the toggle-button helper.
     */
    public final int mode;

    public ButtonContentLambda(long j, PaddingValues paddingValues, Function3 function3, int i) {
        this.mode = i;
        this.value = j;
        this.padding = paddingValues;
        this.content = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                // The boxed Integer is unboxed and passed on unchanged, with no extra flag bits
                // added here.
                int iIntValue = ((Integer) obj2).intValue();
                return ButtonKt.d(this.value, this.padding, this.content, composer, iIntValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                return ButtonKt.o(this.value, this.padding, this.content, composer2, iIntValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                return SplitButtonDefaults.c(this.value, this.padding, this.content, composer3, iIntValue3);
            default:
                Composer composer4 = (Composer) obj;
                int iIntValue4 = ((Integer) obj2).intValue();
                return ToggleButtonKt.g(this.value, this.padding, this.content, composer4, iIntValue4);
        }
    }
}
