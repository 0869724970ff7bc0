/*
 * Three zero-argument callbacks are built from one captured object. Two act on a text field
 * decorator modifier node and one on a cursor anchor info controller.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function0;

// Shared lambda class; V selects which body runs with the captured W.
public final class f implements Function0 {
    public final int V;
    public final Object W;

    public f(Object first, int selector) {
        this.V = selector;
        this.W = first;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object first = this.W;
        // Cases 0 and 1 need W to be the decorator node, and any other selector treats W as the
        // controller.
        switch (this.V) {
            case 0:
                return TextFieldDecoratorModifierNode$pointerInputNode$1$1$1$2.d((TextFieldDecoratorModifierNode) first);
            case 1:
                return TextFieldDecoratorModifierNode$startInputSession$1$1.i((TextFieldDecoratorModifierNode) first);
            default:
                return CursorAnchorInfoController$startOrStopMonitoring$1.d((CursorAnchorInfoController) first);
        }
    }
}
