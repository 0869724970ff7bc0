package unnamed;

import androidx.compose.foundation.BasicMarqueeKt;
import androidx.compose.foundation.MarqueeSpacing;
import androidx.compose.ui.unit.Density;

/**
 * The id picks which spacing function receives the stored spacing. Id 0 selects BasicMarqueeKt.a;
 * any other id selects MarqueeSpacing.Companion.a. Both receive the same density and widths.
 */
public final class MarqueeSpacingImpl implements MarqueeSpacing {
    public final int id;
    public final float spacing;

    public MarqueeSpacingImpl(float spacing, int id) {
        this.id = id;
        this.spacing = spacing;
    }

    @Override // androidx.compose.foundation.MarqueeSpacing
    public final int calculateSpacing(Density density, int contentWidth, int containerWidth) {
        int kind = this.id;
        float spacing = this.spacing;
        switch (kind) {
            case 0:
                return BasicMarqueeKt.a(spacing, density, contentWidth, containerWidth);
            default:
                return MarqueeSpacing.Companion.a(spacing, density, contentWidth, containerWidth);
        }
    }
}
