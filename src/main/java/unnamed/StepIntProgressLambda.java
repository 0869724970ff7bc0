package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.components.StepIntProgressKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Replays a StepIntProgress call with the stored current step, total and content whenever Compose
 * invokes this lambda again, then returns Unit.
 */
public final class StepIntProgressLambda implements Function2 {
    public final Function3 content;
    public final int current;
    public final int total;
    public final int changed;
    public final int defaults;

    public StepIntProgressLambda(int current, int total, Function3 content, int changed, int defaults) {
        this.current = current;
        this.total = total;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed | 1 sets the lowest bit before updateChangedFlags; for example, a stored changed
        // of 0 becomes 1 and 4 becomes 5.
        StepIntProgressKt.StepIntProgress(this.current, this.total, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
