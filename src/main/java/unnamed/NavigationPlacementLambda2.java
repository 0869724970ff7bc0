/*
 * Places navigation item pieces once a Placeable.PlacementScope is supplied. The fourteen captured
 * layout values (four Placeables and a boolean, with ints and floats between them) are passed in
 * constructor order to NavigationBarKt.p for selector 0, or to NavigationRailKt.e for any other
 * selector, followed by the scope.
 */
package unnamed;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class NavigationPlacementLambda2 implements Function1 {
    /**
     * Fields are named by constructor position, arg0 to arg13, so their declaration order here
     * differs from the order in which they are passed.
     */
    public final Placeable arg0;
    public final boolean arg1;
    public final Placeable arg10;
    public final int arg11;
    public final float arg12;
    public final int arg13;
    public final float arg2;
    public final Placeable arg3;
    public final int arg4;
    public final float arg5;
    public final float arg6;
    public final Placeable arg7;
    public final int arg8;
    public final float arg9;
    public final int selector;

    /**
     * The selector is the last parameter, after arg13. Both targets take the same argument order,
     * so one captured layout serves either.
     */
    public NavigationPlacementLambda2(Placeable placeable, boolean z, float f, Placeable placeable2, int i, float f2, float f3, Placeable placeable3, int i2, float f4, Placeable placeable4, int i3, float f5, int i4, int i5) {
        this.selector = i5;
        this.arg0 = placeable;
        this.arg1 = z;
        this.arg2 = f;
        this.arg3 = placeable2;
        this.arg4 = i;
        this.arg5 = f2;
        this.arg6 = f3;
        this.arg7 = placeable3;
        this.arg8 = i2;
        this.arg9 = f4;
        this.arg10 = placeable4;
        this.arg11 = i3;
        this.arg12 = f5;
        this.arg13 = i4;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                obj = NavigationBarKt.p(this.arg0, this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, this.arg7, this.arg8, this.arg9, this.arg10, this.arg11, this.arg12, this.arg13, (Placeable.PlacementScope) obj);
                return obj;
            default:
                obj = NavigationRailKt.e(this.arg0, this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, this.arg7, this.arg8, this.arg9, this.arg10, this.arg11, this.arg12, this.arg13, (Placeable.PlacementScope) obj);
                return obj;
        }
    }
}
