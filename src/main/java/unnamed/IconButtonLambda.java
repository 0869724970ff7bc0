/*
 * Carries the arguments of an icon button and, given a Composer and an Integer, passes them to
 * IconButtonKt.m, C or h according to $r8$classId: 0, 1, or anything else. All three branches send
 * the same fields in the same order, so the choice of target is the only thing that differs
 * between them.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class IconButtonLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Modifier f$1;
    public final /* synthetic */ IconButtonColors f$2;
    public final /* synthetic */ MutableInteractionSource f$3;
    public final /* synthetic */ Function2 f$4;
    public final /* synthetic */ int f$5;
    public final /* synthetic */ int f$6;
    public final /* synthetic */ Function0 f$7;
    public final /* synthetic */ IconButtonShapes f$8;
    public final /* synthetic */ boolean f$9;

    /**
     * Storage order does not follow parameter order. function0 and iconButtonShapes land in f$7
     * and f$8 while modifier takes f$1, and invoke reads f$7 and f$8 first to restore parameter
     * order, so change both sides together.
     */
    public /* synthetic */ IconButtonLambda(Function0 function0, IconButtonShapes iconButtonShapes, Modifier modifier, boolean z, IconButtonColors iconButtonColors, MutableInteractionSource mutableInteractionSource, Function2 function2, int i, int i2, int i3) {
        this.$r8$classId = i3;
        this.f$7 = function0;
        this.f$8 = iconButtonShapes;
        this.f$1 = modifier;
        this.f$9 = z;
        this.f$2 = iconButtonColors;
        this.f$3 = mutableInteractionSource;
        this.f$4 = function2;
        this.f$5 = i;
        this.f$6 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                // obj2 is unboxed with intValue, so a null value throws NullPointerException
                // before IconButtonKt.m is reached.
                return IconButtonKt.m(this.f$7, this.f$8, this.f$1, this.f$9, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return IconButtonKt.C(this.f$7, this.f$8, this.f$1, this.f$9, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return IconButtonKt.h(this.f$7, this.f$8, this.f$1, this.f$9, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
