package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationComponentsKt;
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationTask;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the generation row. It replays the captured task, timing values and retry
 * callback on each recomposition.
 */
public final class HomeGenerationContent implements Function2 {
    public final int $$changed;
    public final long $backToZero;
    public final long $now;
    public final Function0 $onRetry;
    public final boolean $retryReady;
    public final HomeGenerationTask $task;

    public HomeGenerationContent(HomeGenerationTask homeGenerationTask, boolean retryReady, long now, long backToZero, Function0 onRetry, int changed) {
        this.$task = homeGenerationTask;
        this.$retryReady = retryReady;
        this.$now = now;
        this.$backToZero = backToZero;
        this.$onRetry = onRetry;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        // The Integer argument is only unboxed; the flags captured at construction, with bit 0 set,
        // go through updateChangedFlags in its place.
        HomeGenerationComponentsKt.HomeGenerationRow(this.$task, this.$retryReady, this.$now, this.$backToZero, this.$onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
