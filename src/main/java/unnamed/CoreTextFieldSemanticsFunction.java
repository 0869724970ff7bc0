/*
 * Adapts a text-field semantics node into a one-argument function that returns a Boolean, so one
 * class can serve as three different handlers. caseIndex 0 passes FillableData, 1 passes a List,
 * and any other value passes an AnnotatedString. Each goes to a different static method on the
 * node class, and the boolean result is boxed and returned.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.ui.autofill.FillableData;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CoreTextFieldSemanticsFunction implements Function1 {
    public final int caseIndex;
    public final CoreTextFieldSemanticsModifierNode node;

    public CoreTextFieldSemanticsFunction(CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode, int i) {
        this.caseIndex = i;
        this.node = coreTextFieldSemanticsModifierNode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean handled;
        int i = this.caseIndex;
        CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode = this.node;
        // The argument type must match caseIndex; for example, a List given to an instance built
        // with 0 throws ClassCastException.
        switch (i) {
            case 0:
                handled = CoreTextFieldSemanticsModifierNode.f(coreTextFieldSemanticsModifierNode, (FillableData) obj);
                break;
            case 1:
                handled = CoreTextFieldSemanticsModifierNode.m(coreTextFieldSemanticsModifierNode, (List) obj);
                break;
            default:
                handled = CoreTextFieldSemanticsModifierNode.e(coreTextFieldSemanticsModifierNode, (AnnotatedString) obj);
                break;
        }
        return Boolean.valueOf(handled);
    }
}
