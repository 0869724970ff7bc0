/*
 * Wraps a Function1 and an enabled flag as a no-argument supplier; kind chooses which of eight
 * Material component helpers receives the pair, and that helper's return value is returned
 * unchanged.
 */
package unnamed;

import androidx.compose.material.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.TimePickerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComponentFactory implements Function0 {
    public final int kind;
    public final Function1 function;
    public final boolean enabled;

    /**
     * Arguments arrive as kind, flag, function, unlike the field order; swapping the first two
     * would not compile because one is an int and the other a boolean.
     */
    public ComponentFactory(int i, boolean z, Function1 function) {
        this.kind = i;
        this.function = function;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        boolean enabled = this.enabled;
        Function1 function = this.function;
        switch (kind) {
            case 0:
                return CheckboxKt.h(function, enabled);
            case 1:
                // Kind 1 alone goes to the androidx.compose.material Checkbox helpers; kinds 0 and
                // 2 use the material3 ones.
                return androidx.compose.material.CheckboxKt.a(function, enabled);
            case 2:
                return CheckboxKt.d(function, enabled);
            case 3:
                return ExposedDropdownMenu_androidKt.i(function, enabled);
            case 4:
                return ListItemKt.Q(function, enabled);
            case 5:
                return ListItemKt.i(function, enabled);
            case 6:
                return MenuKt.C(function, enabled);
            // Any kind from 7 up, or any negative kind, ends here.
            default:
                return TimePickerKt.Q(function, enabled);
        }
    }
}
