/*
 * Carries a text field node, an int extent, a measured Placeable and a MeasureScope into a later
 * placement step. When invoked with a Placeable.PlacementScope, it hands all four plus that scope
 * to one of two static members of TextFieldCoreModifierNode, chosen by kind.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class TextFieldCorePlacement implements Function1 {
    public final int kind;
    public final TextFieldCoreModifierNode node;
    /**
     * Passed through unchanged as the second argument to both placement targets.
     */
    public final int extent;
    public final Placeable placeable;
    public final MeasureScope measureScope;

    public TextFieldCorePlacement(TextFieldCoreModifierNode textFieldCoreModifierNode, int extent, Placeable placeable, MeasureScope measureScope, int kind) {
        this.kind = kind;
        this.node = textFieldCoreModifierNode;
        this.extent = extent;
        this.placeable = placeable;
        this.measureScope = measureScope;
    }

    @Override
    public final Object invoke(Object placementScope) {
        int i = this.kind;
        MeasureScope measureScope = this.measureScope;
        Placeable placeable = this.placeable;
        int extent = this.extent;
        TextFieldCoreModifierNode textFieldCoreModifierNode = this.node;
        // The argument must be a Placeable.PlacementScope, or the cast throws ClassCastException
        // before either branch runs.
        Placeable.PlacementScope placement = (Placeable.PlacementScope) placementScope;
        switch (i) {
            // A kind of 0 selects c, and every other value, including negatives, selects d.
            case 0:
                return TextFieldCoreModifierNode.c(textFieldCoreModifierNode, extent, placeable, measureScope, placement);
            default:
                return TextFieldCoreModifierNode.d(textFieldCoreModifierNode, extent, placeable, measureScope, placement);
        }
    }
}
