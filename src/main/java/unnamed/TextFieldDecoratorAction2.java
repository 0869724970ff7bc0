/*
 * Defers a call on a text field decorator node with a fixed int argument and returns whatever the
 * chosen static helper returns.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;

import kotlin.jvm.functions.Function0;

public final class TextFieldDecoratorAction2 implements Function0 {
    public final int kind;
    public final int index;
    public final TextFieldDecoratorModifierNode node;

    /**
     * Arguments map crosswise: the first int becomes index and the second becomes kind. Kind 0
     * calls s, and any other value calls A.
     */
    public TextFieldDecoratorAction2(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, int n, int n2) {
        super();
        this.kind = n2;
        this.node = textFieldDecoratorModifierNode;
        this.index = n;
    }

    @Override
    public final Object invoke() {
        Object s;
        switch (this.kind) {
            case 0: {
                s = TextFieldDecoratorModifierNode.s(this.node, this.index);
                break;
            }
            default: {
                s = TextFieldDecoratorModifierNode.A(this.node, this.index);
            }
        }
        return s;
    }
}
