/*
 * Holds two untyped values and acts as a one-argument function whose caseIndex decides how they
 * are read. For 0 they are cast to a WindowInsetsHolder and a View and passed with a
 * DisposableEffectScope to a companion method. For any other value they are cast to a Placeable
 * and a ZIndexNode and passed with a placement scope to a ZIndexNode method.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.ZIndexNode;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class WindowInsetsPlacementFunction implements Function1 {
    public final int caseIndex;
    public final Object first;
    public final Object second;

    public WindowInsetsPlacementFunction(Object first, Object second, int i) {
        this.caseIndex = i;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        Object second = this.second;
        Object first = this.first;
        // The casts happen only when invoke runs. Pairing the wrong objects with a caseIndex
        // compiles, then fails here with ClassCastException.
        switch (i) {
            case 0:
                return WindowInsetsHolder.Companion.a((WindowInsetsHolder) first, (View) second, (DisposableEffectScope) obj);
            default:
                return ZIndexNode.b((Placeable) first, (ZIndexNode) second, (Placeable.PlacementScope) obj);
        }
    }
}
