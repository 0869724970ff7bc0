/*
 * Replays a back-handler call on recomposition: invoke takes the Composer and an int flag value
 * and calls one of three back-handler functions with the enabled flag, callback, changed and
 * defaults captured at construction. Variants 0 and 1 forward the invoke flags as well; any other
 * variant calls PredictiveBackHandler and returns Unit.
 */
package unnamed;

import androidx.activity.compose.PredictiveBackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.backhandler.BackHandler_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Shared recomposition lambda for back handlers; the body is selected by variant.
public final class BackHandlerComposable implements Function2 {
    public final boolean enabled;
    public final Function2 onBack;
    public final int changed;
    public final int defaults;
    public final int variant;

    public BackHandlerComposable(boolean z, Function2 function2, int i, int i2, int i3) {
        this.variant = i3;
        this.enabled = z;
        this.onBack = function2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int flags = ((Integer) p1).intValue();
        switch (this.variant) {
            case 0:
                return BackHandler_androidKt.a(this.enabled, this.onBack, this.changed, this.defaults, composer, flags);
            case 1:
                return androidx.compose.material3.internal.BackHandler_androidKt.a(this.enabled, this.onBack, this.changed, this.defaults, composer, flags);
            default:
                // OR-ing 1 sets the lowest bit of changed before it goes through
                // updateChangedFlags, e.g. 6 becomes 7, while an odd value is left as is.
                int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PredictiveBackHandlerKt.PredictiveBackHandler(this.enabled, this.onBack, composer, changedInstance, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
