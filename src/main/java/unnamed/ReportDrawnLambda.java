/*
 * Holds a Function1 and a changed value and replays one of three composable calls when invoked
 * with a Composer and an Integer. classId 0 and 1 both call ReportDrawnAfter with the function.
 * classId 2 passes the function to Coil's setSingletonImageLoaderFactory. Any other value calls
 * TestModifierUpdaterKt.a. The first three branches return Unit; the last returns its callee's
 * result.
 */
package unnamed;

import androidx.activity.compose.ReportDrawnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.layout.TestModifierUpdaterKt;

import coil3.compose.SingletonImageLoadersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReportDrawnLambda implements Function2 {
    // Selects which captured call invoke() makes.
    public final int classId;
    public final Function1 function;
    /**
     * The first three branches OR this with 1 and run it through updateChangedFlags. The default
     * branch passes it unmodified.
     */
    public final int changed;

    public ReportDrawnLambda(Function1 function1, int changed, int classId) {
        this.classId = classId;
        this.function = function1;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int i = this.classId;
        Composer composer = (Composer) p1;
        // The argument must be an Integer. In the first three branches intValue throws
        // NullPointerException on null, and the value itself is discarded.
        Integer integer = (Integer) p2;
        switch (i) {
            case 0:
                {
                    integer.intValue();
                    // For example, changed 2 becomes 3 before updateChangedFlags, and an odd value
                    // stays unchanged.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ReportDrawnKt.ReportDrawnAfter(this.function, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    integer.intValue();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ReportDrawnKt.ReportDrawnAfter(this.function, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            // The same flag handling as the branches above, but the function goes to the image
            // loader call instead of ReportDrawnAfter.
            case 2:
                {
                    integer.intValue();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    SingletonImageLoadersKt.setSingletonImageLoaderFactory(this.function, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                // Here changed comes first and unadjusted, and the Integer's value is forwarded
                // rather than discarded.
                return TestModifierUpdaterKt.a(this.changed, this.function, composer, integer.intValue());
        }
    }
}
