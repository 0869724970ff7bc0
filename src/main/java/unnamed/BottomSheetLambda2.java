/*
 * Adapts one of two calls to Kotlin's one-argument function type, choosing the call by the kind
 * fixed in the constructor. The SheetState constructor sets kind 0, so invoke forwards both floats
 * and the state to BottomSheetKt.k with its argument cast to DraggableAnchorsConfig. The Placeable
 * constructor sets kind 1, which forwards to StyleInnerNode.b with the argument cast to a
 * placement scope.
 */
package unnamed;

import androidx.compose.foundation.gestures.DraggableAnchorsConfig;
import androidx.compose.foundation.style.StyleInnerNode;
import androidx.compose.material3.BottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class BottomSheetLambda2 implements Function1 {
    public final int kind;
    public final float $sheetOffsetY;
    /**
     * Holds a SheetState for kind 0 and a Placeable for kind 1; invoke casts it back to match the
     * kind.
     */
    public final Object target;
    public final float $sheetWidthPx;

    public BottomSheetLambda2(SheetState state, float f, float f2) {
        this.kind = 0;
        this.$sheetOffsetY = f;
        this.target = state;
        this.$sheetWidthPx = f2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Argument order differs from kind 1: here the first float comes before the
                // target.
                return BottomSheetKt.k(this.$sheetOffsetY, (SheetState) this.target, this.$sheetWidthPx, (DraggableAnchorsConfig) obj);
            default:
                return StyleInnerNode.b((Placeable) this.target, this.$sheetOffsetY, this.$sheetWidthPx, (Placeable.PlacementScope) obj);
        }
    }

    public BottomSheetLambda2(Placeable placeable, float f, float f2) {
        this.kind = 1;
        this.target = placeable;
        this.$sheetOffsetY = f;
        this.$sheetWidthPx = f2;
    }
}
