/*
 * Adapts two-argument callbacks onto a TextFieldDecoratorModifierNode. Variant 0 passes a clip
 * entry with its metadata, and any other variant passes a key command with a boolean. Each goes to
 * a static function of the node class that takes the node as its first argument, and invoke
 * returns that function's result.
 */
package unnamed;

import androidx.compose.foundation.text.KeyCommand;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.ui.platform.ClipEntry;
import androidx.compose.ui.platform.ClipMetadata;

import kotlin.jvm.functions.Function2;

public final class TextFieldDecoratorAction implements Function2 {
    public final int variant;
    public final TextFieldDecoratorModifierNode node;

    public TextFieldDecoratorAction(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, int i) {
        this.variant = i;
        this.node = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TextFieldDecoratorModifierNode textFieldDecoratorModifierNode = this.node;
        switch (this.variant) {
            case 0:
                // The casts fail with ClassCastException if the arguments are not a ClipEntry and
                // a ClipMetadata.
                return TextFieldDecoratorModifierNode.d(textFieldDecoratorModifierNode, (ClipEntry) obj, (ClipMetadata) obj2);
            default:
                // The boolean is unboxed, so a null second argument throws NullPointerException.
                return TextFieldDecoratorModifierNode.c(textFieldDecoratorModifierNode, (KeyCommand) obj, ((Boolean) obj2).booleanValue());
        }
    }
}
