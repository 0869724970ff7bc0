/*
 * Adapts a one-argument Compose function that takes a WindowInsets and forwards it, together with
 * the stored MutableWindowInsets and WindowInsets, to a library helper chosen by kind. Kind 0
 * calls ScaffoldKt.b, 1 calls SearchBarKt.s and any other value calls SearchBarKt.p0. The function
 * returns whatever that helper returns.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.internal.MutableWindowInsets;

import kotlin.jvm.functions.Function1;

public final class WindowInsetsFunction implements Function1 {
    public final int kind;
    public final MutableWindowInsets mutableInsets;
    public final WindowInsets windowInsets;

    public WindowInsetsFunction(MutableWindowInsets mutableInsets, WindowInsets windowInsets, int kind) {
        this.kind = kind;
        this.mutableInsets = mutableInsets;
        this.windowInsets = windowInsets;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        WindowInsets windowInsets = this.windowInsets;
        MutableWindowInsets mutableWindowInsets = this.mutableInsets;
        // The argument is cast unchecked, so anything other than a WindowInsets throws
        // ClassCastException.
        WindowInsets it = (WindowInsets) obj;
        switch (i) {
            case 0:
                return ScaffoldKt.b(mutableWindowInsets, windowInsets, it);
            case 1:
                return SearchBarKt.s(mutableWindowInsets, windowInsets, it);
            default:
                return SearchBarKt.p0(mutableWindowInsets, windowInsets, it);
        }
    }
}
