/*
 * Turns an Owner into one of five accessor functions over a CompositionLocalAccessorScope, with
 * kind picking which CompositionLocalsKt helper receives the owner and scope.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlin.jvm.functions.Function1;

public final class CompositionLocalFunction implements Function1 {
    public final int kind;
    public final Owner owner;

    public CompositionLocalFunction(Owner owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        int kind = this.kind;
        // The scope cast comes before the switch, so every kind rejects a non-scope argument with
        // ClassCastException.
        CompositionLocalAccessorScope scope = (CompositionLocalAccessorScope) p1;
        Owner owner = this.owner;
        switch (kind) {
            case 0:
                return CompositionLocalsKt.q(owner, scope);
            case 1:
                return CompositionLocalsKt.D(owner, scope);
            case 2:
                return CompositionLocalsKt.z(owner, scope);
            case 3:
                return CompositionLocalsKt.a(owner, scope);
            // Kinds 4 and above, and negative kinds, share this branch.
            default:
                return CompositionLocalsKt.w(owner, scope);
        }
    }
}
