/*
 * One-argument callback bound to a SheetState. kind chooses among four library functions, each
 * given the sheet state and the argument, and invoke returns whatever that function returns.
 */
package unnamed;

import androidx.compose.material3.BottomSheetKt;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

public final class SheetStateLambda implements Function1 {
    public final int kind;
    public final SheetState sheetState;

    public SheetStateLambda(SheetState sheetState, int kind) {
        this.kind = kind;
        this.sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        SheetState sheetState = this.sheetState;
        // Kinds 0 and 1 expect a Float argument, while kind 2 and any other value expect a
        // GraphicsLayerScope. The kind must therefore match what the caller passes, or the cast
        // fails.
        switch (this.kind) {
            case 0:
                return BottomSheetKt.p(sheetState, (Float) p1);
            case 1:
                return BottomSheetScaffoldKt.n(sheetState, (Float) p1);
            case 2:
                return SheetDefaultsKt.b(sheetState, (GraphicsLayerScope) p1);
            default:
                return SheetDefaultsKt.h(sheetState, (GraphicsLayerScope) p1);
        }
    }
}
