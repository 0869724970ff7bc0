/*
 * One-argument callback that casts its argument by kind and forwards it to a static helper on the
 * captured TextFieldDecoratorModifierNode. Kind 0 takes a Boolean, kinds 1, 2, 4 and 5 a
 * DragAndDropEvent, kind 3 an Offset, and any other kind a List.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.geometry.Offset;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TextFieldDragDropHandler implements Function1 {
    public final int kind;
    public final TextFieldDecoratorModifierNode node;

    public TextFieldDragDropHandler(TextFieldDecoratorModifierNode node, int i) {
        this.kind = i;
        this.node = node;
    }

    @Override
    public final Object invoke(Object obj) {
        // If a kind gets the wrong argument type, the cast throws ClassCastException before any
        // helper runs.
        switch (this.kind) {
            case 0:
                return TextFieldDecoratorModifierNode.w(node, (Boolean) obj);
            case 1:
                return TextFieldDecoratorModifierNode.x(node, (DragAndDropEvent) obj);
            case 2:
                return TextFieldDecoratorModifierNode.g(node, (DragAndDropEvent) obj);
            case 3:
                return TextFieldDecoratorModifierNode.i(node, (Offset) obj);
            case 4:
                return TextFieldDecoratorModifierNode.p(node, (DragAndDropEvent) obj);
            case 5:
                return TextFieldDecoratorModifierNode.f(node, (DragAndDropEvent) obj);
            default:
                return TextFieldDecoratorModifierNode.y(node, (List) obj);
        }
    }
}
