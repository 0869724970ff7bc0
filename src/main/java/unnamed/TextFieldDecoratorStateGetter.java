/*
 * Zero-argument function bound to one TextFieldDecoratorModifierNode that returns one value read
 * from the node through a static accessor chosen by caseIndex. There are twelve branches. Cases 0
 * and 3 to 7 return the accessor's result unchanged. Cases 1, 2, 8, 9, 10 and the default box a
 * boolean result into Boolean.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;

import kotlin.jvm.functions.Function0;

public final class TextFieldDecoratorStateGetter implements Function0 {
    /**
     * Negative values and values above 10 select the m accessor.
     */
    public final int caseIndex;
    public final TextFieldDecoratorModifierNode node;

    public TextFieldDecoratorStateGetter(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, int i) {
        this.caseIndex = i;
        this.node = textFieldDecoratorModifierNode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Holds the boxed boolean only for the branches that break out of the switch; the branches
        // that return directly never assign it.
        Object valueOf;
        int i = this.caseIndex;
        TextFieldDecoratorModifierNode textFieldDecoratorModifierNode = this.node;
        switch (i) {
            case 0:
                return TextFieldDecoratorModifierNode.l(textFieldDecoratorModifierNode);
            case 1:
                valueOf = Boolean.valueOf(TextFieldDecoratorModifierNode.t(textFieldDecoratorModifierNode));
                break;
            case 2:
                valueOf = Boolean.valueOf(TextFieldDecoratorModifierNode.B(textFieldDecoratorModifierNode));
                break;
            case 3:
                return TextFieldDecoratorModifierNode.b(textFieldDecoratorModifierNode);
            case 4:
                return TextFieldDecoratorModifierNode.r(textFieldDecoratorModifierNode);
            case 5:
                return TextFieldDecoratorModifierNode.v(textFieldDecoratorModifierNode);
            case 6:
                return TextFieldDecoratorModifierNode.o(textFieldDecoratorModifierNode);
            case 7:
                return TextFieldDecoratorModifierNode.k(textFieldDecoratorModifierNode);
            case 8:
                // Returns the boxed boolean directly instead of going through valueOf; the caller
                // sees the same kind of result as in the other boolean cases.
                return Boolean.valueOf(TextFieldDecoratorModifierNode.h(textFieldDecoratorModifierNode));
            case 9:
                valueOf = Boolean.valueOf(TextFieldDecoratorModifierNode.u(textFieldDecoratorModifierNode));
                break;
            case 10:
                valueOf = Boolean.valueOf(TextFieldDecoratorModifierNode.q(textFieldDecoratorModifierNode));
                break;
            default:
                valueOf = Boolean.valueOf(TextFieldDecoratorModifierNode.m(textFieldDecoratorModifierNode));
                break;
        }
        // Reached only from cases 1, 2, 9 and 10 and the default, each of which has assigned
        // valueOf.
        return valueOf;
    }
}
