/*
 * Adapts three static update calls on a text node to a one-argument function. It chooses the call
 * by mode and casts the argument to a List, an AnnotatedString or a Boolean to match. The boolean
 * each call returns is boxed and returned.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TextNodeUpdater implements Function1 {
    public final int mode;
    public final TextAnnotatedStringNode node;

    public TextNodeUpdater(TextAnnotatedStringNode node, int mode) {
        this.mode = mode;
        this.node = node;
    }

    @Override
    public final Object invoke(Object arg) {
        boolean result;
        // Modes 0 and 1 select fixed calls, and any other value uses the Boolean one; an argument
        // of the wrong type for the chosen mode throws ClassCastException.
        switch (this.mode) {
            case 0:
            {
                result = TextAnnotatedStringNode.b(this.node, (List) arg);
                break;
            }
            case 1:
            {
                result = TextAnnotatedStringNode.e(this.node, (AnnotatedString) arg);
                break;
            }
            default:
            {
                result = TextAnnotatedStringNode.f(this.node, (Boolean) arg);
                break;
            }
        }

        return result;
    }
}
