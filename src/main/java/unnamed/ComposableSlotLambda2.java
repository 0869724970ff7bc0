/*
 * Holds the arguments for one of four Compose calls and replays that call when invoked with a
 * Composer and an Integer. Each of the four constructors fixes kind to a distinct value from 0 to
 * 3. Each also stores its differently typed arguments in the three shared Object slots. invoke
 * switches on kind, casts the slots back to the types that constructor stored, and returns
 * whatever AppBarKt.j, AppBarKt.f, NavigationRailKt.h or SurfaceKt.d returns.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.AppBarKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSlotLambda2 implements Function2 {
    /**
     * Set only by the constructors, to 0, 1, 2 or 3; it decides both which call invoke makes and
     * how the three slots must be cast back.
     */
    public final int kind;
    // Slot fields hold different types depending on the constructor used.
    public final Object slotOne;
    public final Modifier modifier;
    public final long color;
    public final long contentColor;
    public final float elevation;
    public final Object slotTwo;
    public final Object slotThree;
    public final int changed;
    public final int changed2;

    /**
     * Kind 2: the WindowInsets go in slotOne, and the two Function3 arguments go in slotTwo and
     * then slotThree.
     */
    public ComposableSlotLambda2(WindowInsets windowInsets, Modifier modifier, long j2, long j3, float f2, Function3 function3, Function3 function32, int i2, int i3) {
        this.kind = 2;
        this.slotOne = windowInsets;
        this.modifier = modifier;
        this.color = j2;
        this.contentColor = j3;
        this.elevation = f2;
        this.slotTwo = function3;
        this.slotThree = function32;
        this.changed = i2;
        this.changed2 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts in each branch depend on the slot layout chosen by the matching constructor,
        // and a mismatch would throw ClassCastException. The caller's Composer and unboxed Integer
        // always go last, after the two stored masks.
        switch (this.kind) {
            case 0:
                Function2 function2 = (Function2) this.slotOne;
                Function2 function22 = (Function2) this.slotThree;
                return AppBarKt.j(function2, this.modifier, function22, (Function3) this.slotTwo, this.color, this.contentColor, this.elevation, this.changed, this.changed2, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return AppBarKt.f(this.modifier, this.color, this.contentColor, (Shape) this.slotOne, this.elevation, (PaddingValues) this.slotThree, (Function3) this.slotTwo, this.changed, this.changed2, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return NavigationRailKt.h((WindowInsets) this.slotOne, this.modifier, this.color, this.contentColor, this.elevation, (Function3) this.slotTwo, (Function3) this.slotThree, this.changed, this.changed2, (Composer) obj, ((Integer) obj2).intValue());
            // Only the kind 3 constructor reaches this branch, since the other three set 0, 1 or
            // 2.
            default:
                Shape shape = (Shape) this.slotThree;
                BorderStroke borderStroke = (BorderStroke) this.slotTwo;
                Function2 function23 = (Function2) this.slotOne;
                return SurfaceKt.d(this.modifier, shape, this.color, this.contentColor, borderStroke, this.elevation, function23, this.changed, this.changed2, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Kind 1: the Shape goes in slotOne, the PaddingValues in slotThree and the Function3 in
     * slotTwo.
     */
    public ComposableSlotLambda2(Modifier modifier, long j2, long j3, Shape shape, float f2, PaddingValues paddingValues, Function3 function3, int i2, int i3) {
        this.kind = 1;
        this.modifier = modifier;
        this.color = j2;
        this.contentColor = j3;
        this.slotOne = shape;
        this.elevation = f2;
        this.slotThree = paddingValues;
        this.slotTwo = function3;
        this.changed = i2;
        this.changed2 = i3;
    }

    /**
     * Kind 3: slotOne holds the Function2, slotTwo the BorderStroke and slotThree the Shape.
     */
    public ComposableSlotLambda2(Modifier modifier, Shape shape, long j2, long j3, BorderStroke borderStroke, float f2, Function2 function2, int i2, int i3) {
        this.kind = 3;
        this.modifier = modifier;
        this.slotThree = shape;
        this.color = j2;
        this.contentColor = j3;
        this.slotTwo = borderStroke;
        this.elevation = f2;
        this.slotOne = function2;
        this.changed = i2;
        this.changed2 = i3;
    }

    /**
     * Kind 0: slotOne and slotThree both hold Function2 values and slotTwo holds the Function3;
     * invoke passes slotThree before slotTwo.
     */
    public ComposableSlotLambda2(Function2 function2, Modifier modifier, Function2 function22, Function3 function3, long j2, long j3, float f2, int i2, int i3) {
        this.kind = 0;
        this.slotOne = function2;
        this.modifier = modifier;
        this.slotThree = function22;
        this.slotTwo = function3;
        this.color = j2;
        this.contentColor = j3;
        this.elevation = f2;
        this.changed = i2;
        this.changed2 = i3;
    }
}
