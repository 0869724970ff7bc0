/*
 * Placement block that captures three Placeables and six integers and hands them, with the
 * Placeable.PlacementScope it is invoked with, to a layout-specific helper. $kind picks the
 * helper: 0 calls NavigationBarKt.g, 1 calls NavigationItemKt.h and any other value calls
 * NavigationRailKt.f. All three receive the same arguments in the same order.
 */
package unnamed;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class NavigationPlacementLambda3 implements Function1 {
    public final Placeable $baseline;
    public final int $badgeHeight;
    public final int $badgeOffset;
    public final int $badgeWidth;
    public final int $containerPadding;
    public final Placeable $icon;
    public final int $labelOffset;
    public final Placeable $label;
    public final int $kind;
    public final int $tempLabelOffset;

    /**
     * This constructor takes the kind as its last argument, and it takes the third Placeable
     * between the first two integers and i3. i3 becomes $tempLabelOffset, and i4 to i6 fill
     * $badgeOffset, $badgeWidth and $badgeHeight. The argument order therefore differs from the
     * order used in invoke.
     */
    public NavigationPlacementLambda3(Placeable placeable, Placeable placeable2, int i, int i2, Placeable placeable3, int i3, int i4, int i5, int i6, int i7) {
        this.$kind = i7;
        this.$icon = placeable;
        this.$label = placeable2;
        this.$labelOffset = i;
        this.$containerPadding = i2;
        this.$badgeOffset = i4;
        this.$badgeWidth = i5;
        this.$badgeHeight = i6;
        this.$baseline = placeable3;
        this.$tempLabelOffset = i3;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.$kind) {
            case 0:
                return NavigationBarKt.g(this.$icon, this.$labelOffset, this.$containerPadding, this.$label, this.$tempLabelOffset, this.$badgeOffset, this.$baseline, this.$badgeWidth, this.$badgeHeight, (Placeable.PlacementScope) scope);
            case 1:
                return NavigationItemKt.h(this.$icon, this.$labelOffset, this.$containerPadding, this.$label, this.$tempLabelOffset, this.$badgeOffset, this.$baseline, this.$badgeWidth, this.$badgeHeight, (Placeable.PlacementScope) scope);
            default:
                return NavigationRailKt.f(this.$icon, this.$labelOffset, this.$containerPadding, this.$label, this.$tempLabelOffset, this.$badgeOffset, this.$baseline, this.$badgeWidth, this.$badgeHeight, (Placeable.PlacementScope) scope);
        }
    }

    /**
     * Here the arguments arrive in the same order that invoke passes them to the helpers. $kind is
     * fixed at 1, so instances built by this constructor always reach NavigationItemKt.h.
     */
    public NavigationPlacementLambda3(Placeable placeable, int i, int i2, Placeable placeable2, int i3, int i4, Placeable placeable3, int i5, int i6) {
        this.$kind = 1;
        this.$icon = placeable;
        this.$labelOffset = i;
        this.$containerPadding = i2;
        this.$label = placeable2;
        this.$tempLabelOffset = i3;
        this.$badgeOffset = i4;
        this.$baseline = placeable3;
        this.$badgeWidth = i5;
        this.$badgeHeight = i6;
    }
}
