/*
 * Adapts a menu content composable as a (Composer, Int) lambda that captures a Modifier, a
 * ScrollState and a Function3 body. classId picks whether the call goes to the Material 3 MenuKt
 * or the older compose.material MenuKt.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MenuLambda implements Function2 {
    public final int classId;
    public final Function3 content;
    public final Modifier modifier;
    public final ScrollState scrollState;

    public MenuLambda(Modifier modifier, ScrollState scrollState, Function3 function3, int i) {
        this.classId = i;
        this.modifier = modifier;
        this.scrollState = scrollState;
        this.content = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // The second argument is unboxed from Integer, so the caller must pass a boxed
                // int.
                return MenuKt.n(this.modifier, this.scrollState, this.content, (Composer) obj, ((Integer) obj2).intValue());
            // Any classId other than 0 uses the compose.material package rather than material3.
            default:
                return androidx.compose.material.MenuKt.f(this.modifier, this.scrollState, this.content, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
