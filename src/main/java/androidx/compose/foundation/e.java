/*
 * One Function1 class stands in for two callbacks that capture nothing but the selector. It passes
 * the call's argument to the matching static helper.
 */
package androidx.compose.foundation;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

// Shared lambda class; V selects which body runs.
public final class e implements Function1 {
    public final int V;

    public e(int selector) {
        this.V = selector;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        Object result;
        // Selector 0 expects a placement scope, and any other value casts the argument to Long. A
        // mismatched argument throws ClassCastException.
        switch (this.V) {
            case 0:
                result = ImageKt$Image$1$1.a((Placeable.PlacementScope) argument);
                break;
            default:
                result = MagnifierNode$onAttach$1.d((Long) argument);
                break;
        }
        return result;
    }
}
