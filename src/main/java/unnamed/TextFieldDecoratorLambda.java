/*
 * A one-argument callback that passes the captured enabled flag and
 * TextFieldDecoratorModifierNode, together with the incoming value, to one of three static methods
 * on the node class, then boxes the boolean they return. Kind 0 expects FillableData; kind 1 and
 * every other kind expect AnnotatedString.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.ui.autofill.FillableData;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;

public final class TextFieldDecoratorLambda implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ TextFieldDecoratorModifierNode node;

    public /* synthetic */ TextFieldDecoratorLambda(boolean enabled, TextFieldDecoratorModifierNode node, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.node = node;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        switch (this.kind) {
            case 0:
                z = TextFieldDecoratorModifierNode.z(this.enabled, this.node, (FillableData) obj);
                break;
            case 1:
                z = TextFieldDecoratorModifierNode.n(this.enabled, this.node, (AnnotatedString) obj);
                break;
            default:
                z = TextFieldDecoratorModifierNode.e(this.enabled, this.node, (AnnotatedString) obj);
                break;
        }
        // Every branch yields a primitive boolean, which is boxed once here because Function1 must
        // return an Object.
        return Boolean.valueOf(z);
    }
}
