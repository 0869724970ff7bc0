/*
 * Replays one of two fixed composable calls with stored arguments. Each constructor sets kind and
 * fills the two floats and two untyped Object slots. invoke casts its arguments to Composer and
 * Integer, casts the slots back by kind, and forwards everything to AlertDialogKt.f or
 * SearchBarKt.K. The casts hold only because kind is final and set in the same constructor as the
 * slots, so a new constructor must keep that pairing.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function2;

// Used for AlertDialog and SearchBar
public final class AlertDialogSearchBarContent implements Function2 {
    public final float horizontalPadding;
    public final float verticalPadding;
    /**
     * Holds a LayoutDirection when kind is 0 and a Shape otherwise; a mismatched pairing throws
     * ClassCastException in invoke.
     */
    public final Object directionOrShape;
    /**
     * Holds a Function2 when kind is 0 and a SearchBarColors otherwise.
     */
    public final Object functionOrColors;
    // 0 for AlertDialog, 1 for SearchBar
    public final int kind;

    public AlertDialogSearchBarContent(float f, float f2, LayoutDirection layoutDirection, Function2 function2) {
        this.kind = 0;
        this.horizontalPadding = f;
        this.verticalPadding = f2;
        this.directionOrShape = layoutDirection;
        this.functionOrColors = function2;
    }

    public AlertDialogSearchBarContent(Shape shape, SearchBarColors searchBarColors, float f, float f2) {
        this.kind = 1;
        this.directionOrShape = shape;
        this.functionOrColors = searchBarColors;
        this.horizontalPadding = f;
        this.verticalPadding = f2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second branch is default, so any kind other than 0 takes the SearchBar path.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                LayoutDirection layoutDirection = (LayoutDirection) this.directionOrShape;
                Function2 function2 = (Function2) this.functionOrColors;
                // Both calls take horizontalPadding before verticalPadding, matching the
                // constructors' f and f2 order.
                return AlertDialogKt.f(this.horizontalPadding, this.verticalPadding, layoutDirection, function2, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                Shape shape = (Shape) this.directionOrShape;
                SearchBarColors searchBarColors = (SearchBarColors) this.functionOrColors;
                return SearchBarKt.K(shape, searchBarColors, this.horizontalPadding, this.verticalPadding, composer2, intValue2);
        }
    }
}
