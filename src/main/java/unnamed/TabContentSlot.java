/*
 * Wraps a pair of composable slots with captured changed flags and passes them to one of four
 * library composables. Kind 0 goes to SnackbarKt.l, 1 to SnackbarKt.c, 2 to the material TabKt.e,
 * and any other value to the material3 TabKt.c. Both invoke arguments are cast and unboxed before
 * the kind is checked, so a first argument that is not a Composer fails for every kind.
 */
package unnamed;

import androidx.compose.material.SnackbarKt;
import androidx.compose.material.TabKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TabContentSlot implements Function2 {
    public final int changedFlags;
    public final Function2 content;
    public final Function2 secondContent;
    public final int kind;

    public TabContentSlot(Function2 function2, Function2 function22, int i, int i2) {
        this.kind = i2;
        this.content = function2;
        this.secondContent = function22;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The stored changedFlags goes before the Composer, and the caller's Integer goes after
        // it.
        return i != 0 ? i != 1 ? i != 2 ? androidx.compose.material3.TabKt.c(this.content, this.secondContent, this.changedFlags, composer, intValue) : TabKt.e(this.content, this.secondContent, this.changedFlags, composer, intValue) : SnackbarKt.c(this.content, this.secondContent, this.changedFlags, composer, intValue) : SnackbarKt.l(this.content, this.secondContent, this.changedFlags, composer, intValue);
    }
}
