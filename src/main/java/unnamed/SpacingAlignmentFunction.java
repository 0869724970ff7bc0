/*
 * Implements Arrangement's spacing-alignment callback, which turns an int and a layout direction
 * into an int by delegating to one of three Arrangement helpers with a captured vertical
 * alignment. Kind 0 and kind 1 choose the first two helpers, and any other value chooses the
 * Absolute variant.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

public final class SpacingAlignmentFunction implements Arrangement.SpacingAlignmentCalculator {
    public final int kind;
    public final Alignment.Vertical vertical;

    @Override
    public final int align(int i, LayoutDirection layoutDirection) {
        switch (this.kind) {
            case 0:
                return Arrangement.a(this.vertical, i, layoutDirection);
            case 1:
                return Arrangement.d(this.vertical, i, layoutDirection);
            default:
                return Arrangement.Absolute.b(this.vertical, i, layoutDirection);
        }
    }

    public SpacingAlignmentFunction(Alignment.Vertical vertical, int kind) {
        this.kind = kind;
        this.vertical = vertical;
    }
}
