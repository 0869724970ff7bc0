/*
 * Rebuilds a call to CreativeHistoryMedia from nine stored values whenever Compose invokes it with
 * a Composer and an Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeHistoryMediaSize;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeHistoryTaskKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument of one CreativeHistoryMedia call so the call can be repeated later
 * with a fresh Composer. The fields are final, so a repeat uses the values from the original call.
 */
public final class CreativeHistoryTaskInvoker implements Function2 {
    public final AigcTask task;
    public final int index;
    public final CreativeHistoryMediaSize mediaSize;
    public final float ratio;
    public final boolean firstFlag;
    public final Function1 onAction;
    public final boolean secondFlag;
    public final int changed;
    public final int defaults;

    public CreativeHistoryTaskInvoker(AigcTask aigcTask, int index, CreativeHistoryMediaSize creativeHistoryMediaSize, float ratio, boolean firstFlag, Function1 onAction, boolean secondFlag, int changed, int defaults) {
        this.task = aigcTask;
        this.index = index;
        this.mediaSize = creativeHistoryMediaSize;
        this.ratio = ratio;
        this.firstFlag = firstFlag;
        this.onAction = onAction;
        this.secondFlag = secondFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The Integer argument is only cast and unboxed, so it must not be null. Its value is not
     * used; the flags come from the stored changed field instead.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // ORing in 1 sets the lowest changed bit, which in Compose's flag convention forces the
        // composable to run rather than skip. For example, a stored changed of 6 becomes 7 before
        // updateChangedFlags adjusts it, while defaults is passed as stored.
        CreativeHistoryTaskKt.CreativeHistoryMedia(this.task, this.index, this.mediaSize, this.ratio, this.firstFlag, this.onAction, this.secondFlag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
