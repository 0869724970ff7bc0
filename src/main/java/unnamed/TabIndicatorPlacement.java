/*
 * Placement callback that passes a captured Placeable and float offset, plus the
 * Placeable.PlacementScope given at layout time, to one of three helpers. Kind 0 uses
 * BackdropScaffoldKt.c, kind 1 uses BackdropScaffoldKt.p, and any other kind uses
 * TabIndicatorOffsetNode.b.
 */
package unnamed;

import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material3.TabIndicatorOffsetNode;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class TabIndicatorPlacement implements Function1 {
    public final int kind;
    public final float offset;
    public final Placeable placeable;

    public TabIndicatorPlacement(Placeable placeable, float f, int i) {
        this.kind = i;
        this.placeable = placeable;
        this.offset = f;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return BackdropScaffoldKt.c(this.placeable, this.offset, (Placeable.PlacementScope) obj);
            case 1:
                return BackdropScaffoldKt.p(this.placeable, this.offset, (Placeable.PlacementScope) obj);
            default:
                return TabIndicatorOffsetNode.b(this.placeable, this.offset, (Placeable.PlacementScope) obj);
        }
    }
}
