/*
 * Function1 bound to a TextStringSimpleNode. It forwards its argument to one of three static
 * helpers on that class and boxes the boolean they return.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TextStringNodeCallback implements Function1 {
    public final int kind;
    public final TextStringSimpleNode node;

    public TextStringNodeCallback(TextStringSimpleNode node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        boolean result;
        TextStringSimpleNode textStringSimpleNode = this.node;
        // Kind 0 expects a List, 1 an AnnotatedString, and any other value a Boolean. A mismatched
        // argument fails the cast before the helper is called.
        switch (this.kind) {
            case 0:
                result = TextStringSimpleNode.f(textStringSimpleNode, (List) p1);
                break;
            case 1:
                result = TextStringSimpleNode.e(textStringSimpleNode, (AnnotatedString) p1);
                break;
            default:
                result = TextStringSimpleNode.b(textStringSimpleNode, (Boolean) p1);
                break;
        }
        return Boolean.valueOf(result);
    }
}
