/*
 * Adapts a horizontal Alignment to Arrangement.SpacingAlignmentCalculator. align forwards the
 * alignment, the int it receives and the layout direction to one of four Arrangement helpers
 * chosen by index, two of them under Arrangement.Absolute.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

// 将 Alignment.Horizontal 封装为 SpacingAlignmentCalculator
public final class SpacingAlignment implements Arrangement.SpacingAlignmentCalculator {

    public final int index;
    public final Alignment.Horizontal alignment;

    @Override
    public int align(final int n, final LayoutDirection layoutDirection) {
        // Indexes 0 and 1 use Arrangement.b and c, 2 uses Absolute.a, and every other index uses
        // Absolute.c.
        switch (index) {
            case 0: {
                return Arrangement.b((Alignment.Horizontal) alignment, n, layoutDirection);
            }
            case 1: {
                return Arrangement.c((Alignment.Horizontal) alignment, n, layoutDirection);
            }
            case 2: {
                return Arrangement.Absolute.a((Alignment.Horizontal) alignment, n, layoutDirection);
            }
            default: {
                return Arrangement.Absolute.c((Alignment.Horizontal) alignment, n, layoutDirection);
            }
        }
    }

    public SpacingAlignment(final Alignment.Horizontal alignment, final int index) {
        this.index = index;
        this.alignment = alignment;
    }
}
