/*
 * Wraps five two-argument calls, each combining a captured float with one captured object; kind
 * chooses the call, and any value outside 0 to 3 takes the WideNavigationRailKt branch.
 */
package unnamed;

import androidx.compose.material.BottomSheetState;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralFeedbackTipKt;

import kotlin.jvm.functions.Function2;

/* Two-argument lambdas capturing a float and one object; kind selects the target. */
public final class SheetLayoutLambda implements Function2 {
    public final int kind;
    public final float peekHeight;
    public final Object sheetState;

    /**
     * The two constructors differ only in parameter order, and both take kind from the caller;
     * every branch reads peekHeight.
     */
    public SheetLayoutLambda(float peekHeight, Object sheetState, int kind) {
        this.kind = kind;
        this.peekHeight = peekHeight;
        this.sheetState = sheetState;
    }

    public SheetLayoutLambda(Object sheetState, float peekHeight, int kind) {
        this.kind = kind;
        this.sheetState = sheetState;
        this.peekHeight = peekHeight;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // Depending on kind, sheetState is a SheetState, a BottomSheetState, a Density, a String
        // or a Function2, and p0 and p1 change type with it: IntSize and Constraints, two Floats,
        // or a Composer and an Integer.
        switch (this.kind) {
            case 0:
                return BottomSheetScaffoldKt.q((SheetState) this.sheetState, this.peekHeight, (IntSize) p0, (Constraints) p1);
            case 1:
                // Fully qualified because the imported BottomSheetScaffoldKt names the material3
                // class, while this call uses the one from androidx.compose.material.
                return androidx.compose.material.BottomSheetScaffoldKt.e((BottomSheetState) this.sheetState, this.peekHeight, (IntSize) p0, (Constraints) p1);
            case 2:
                return CarouselKt.j((Density) this.sheetState, this.peekHeight, (Float) p0, (Float) p1);
            case 3:
                return OralFeedbackTipKt.tipContent(this.peekHeight, (String) this.sheetState, (Composer) p0, (Integer) p1);
            default:
                return WideNavigationRailKt.n(this.peekHeight, (Function2) this.sheetState, (Composer) p0, (Integer) p1);
        }
    }
}
