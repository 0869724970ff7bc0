/*
 * Holds a column scope and a composable content lambda so they can later be called as a
 * Composer-and-int function; the variant picks one of two AlertDialogKt helpers that receive both.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class AlertDialogContentAction implements Function2 {
    public final int variant;
    public final Function2 content;
    public final ColumnScope scope;

    public AlertDialogContentAction(ColumnScopeInstance columnScopeInstance, Function2 function2, int i) {
        this.variant = i;
        this.scope = columnScopeInstance;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Function2 function2 = this.content;
        ColumnScope columnScope = this.scope;
        Composer composer = (Composer) obj;
        // The second argument has to be a boxed Integer; any other type fails this cast, and null
        // fails the unboxing.
        int intValue = ((Integer) obj2).intValue();
        // Variant 0 calls l, and every other value, for example 1 or 7, falls to d.
        switch (this.variant) {
            case 0:
                return AlertDialogKt.l(columnScope, function2, composer, intValue);
            default:
                return AlertDialogKt.d(columnScope, function2, composer, intValue);
        }
    }
}
