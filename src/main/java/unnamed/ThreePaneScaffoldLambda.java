/*
 * Holds a Function3, a ThreePaneScaffoldScopeImpl, a ThreePaneMotion and a ThreePaneScaffoldValue
 * and, given a Composer and an Integer, forwards them to ThreePaneScaffoldKt.c, d or e for
 * $r8$classId 0, 1 or any other value. Every branch passes the same four fields in the same order.
 */
package unnamed;

import androidx.compose.material3.adaptive.layout.ThreePaneMotion;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldKt;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldScopeImpl;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldValue;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final /* synthetic */ class ThreePaneScaffoldLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ThreePaneMotion f$1;
    public final /* synthetic */ Function3 f$2;
    public final /* synthetic */ ThreePaneScaffoldScopeImpl f$3;
    public final /* synthetic */ ThreePaneScaffoldValue f$4;

    /**
     * The Function3 and the scope go to f$2 and f$3 and the motion to f$1. invoke passes f$2, f$3,
     * f$1, f$4, which matches this parameter order.
     */
    public /* synthetic */ ThreePaneScaffoldLambda(Function3 function3, ThreePaneScaffoldScopeImpl threePaneScaffoldScopeImpl, ThreePaneMotion threePaneMotion, ThreePaneScaffoldValue threePaneScaffoldValue, int i) {
        this.$r8$classId = i;
        this.f$2 = function3;
        this.f$3 = threePaneScaffoldScopeImpl;
        this.f$1 = threePaneMotion;
        this.f$4 = threePaneScaffoldValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                // A null obj2 throws NullPointerException when it is unboxed with intValue.
                return ThreePaneScaffoldKt.c(this.f$2, this.f$3, this.f$1, this.f$4, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ThreePaneScaffoldKt.d(this.f$2, this.f$3, this.f$1, this.f$4, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ThreePaneScaffoldKt.e(this.f$2, this.f$3, this.f$1, this.f$4, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
