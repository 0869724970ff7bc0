/*
 * Two-argument Kotlin function that re-invokes a badge or media image composable with a modifier,
 * two longs and a content object captured at construction. Modes 0 and 1 send these to the
 * material and material3 badge helpers, casting the stored object to Function3. Mode 2 and any
 * other value cast it to HomeGenerationTask, call HomeGenerationMediaImage and return Unit. The
 * first constructor takes the mode explicitly and stores a Function3, while the second fixes mode
 * 2 and stores a task.
 */
package unnamed;

import androidx.compose.material.BadgeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationMediaImageKt;
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class GenerationBadgeLambda implements Function2 {
    public final int mode;
    public final Modifier modifier;
    public final long width;
    public final long height;
    /**
     * Typed as Object because it holds either a Function3 or a HomeGenerationTask; its runtime
     * type must match the mode chosen.
     */
    public final Object task;
    public final int changed;
    public final int changed1;

    /**
     * The mode is the last parameter. Passing 2 here would give invoke a Function3 that it casts
     * to HomeGenerationTask, so this form suits modes 0 and 1.
     */
    public GenerationBadgeLambda(Modifier modifier, long j, long j2, Function3 function3, int i, int i2, int i3) {
        this.mode = i3;
        this.modifier = modifier;
        this.width = j;
        this.height = j2;
        this.task = function3;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Object obj3 = this.task;
        switch (i) {
            case 0:
                // Badge helpers receive the raw flag words plus the Composer and unboxed int, and
                // their result is returned as is.
                return BadgeKt.a(this.modifier, this.width, this.height, (Function3) obj3, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return androidx.compose.material3.BadgeKt.c(this.modifier, this.width, this.height, (Function3) obj3, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
            default:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The argument order differs from the badge calls: task, width, height and then
                // modifier, with bit 0 set in the first flag word.
                HomeGenerationMediaImageKt.HomeGenerationMediaImage((HomeGenerationTask) obj3, this.width, this.height, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes mode 2, the default branch, so the stored task meets the HomeGenerationTask cast.
     */
    public GenerationBadgeLambda(HomeGenerationTask homeGenerationTask, long j, long j2, Modifier modifier, int i, int i2) {
        this.mode = 2;
        this.task = homeGenerationTask;
        this.width = j;
        this.height = j2;
        this.modifier = modifier;
        this.changed = i;
        this.changed1 = i2;
    }
}
