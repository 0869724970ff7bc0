/*
 * Holds a CoreTextFieldSemanticsModifierNode and exposes one of its static helpers as a
 * no-argument callback chosen by caseIndex. Indexes 0 to 6 map to h, b, k, i, n, j and g in that
 * order, and any other index, negative ones included, falls through to l. Each call receives the
 * stored node, and its result is returned unchanged.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;

import kotlin.jvm.functions.Function0;

public final class TextFieldSemanticsLambda implements Function0 {
    public final int caseIndex;
    public final CoreTextFieldSemanticsModifierNode semanticsNode;

    public TextFieldSemanticsLambda(CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode, int n) {
        this.caseIndex = n;
        this.semanticsNode = coreTextFieldSemanticsModifierNode;
    }

    @Override
    public final Object invoke() {
        // The index, not the helper name, selects the behaviour, so renumbering or reordering
        // these cases changes what any instance built with an affected index does.
        switch (this.caseIndex) {
            case 0: {
                return CoreTextFieldSemanticsModifierNode.h(this.semanticsNode);
            }
            case 1: {
                return CoreTextFieldSemanticsModifierNode.b(this.semanticsNode);
            }
            case 2: {
                return CoreTextFieldSemanticsModifierNode.k(this.semanticsNode);
            }
            case 3: {
                return CoreTextFieldSemanticsModifierNode.i(this.semanticsNode);
            }
            case 4: {
                return CoreTextFieldSemanticsModifierNode.n(this.semanticsNode);
            }
            case 5: {
                return CoreTextFieldSemanticsModifierNode.j(this.semanticsNode);
            }
            case 6: {
                return CoreTextFieldSemanticsModifierNode.g(this.semanticsNode);
            }
        }
        return CoreTextFieldSemanticsModifierNode.l(this.semanticsNode);
    }
}
