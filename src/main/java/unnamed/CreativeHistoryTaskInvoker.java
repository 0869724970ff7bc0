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

    public CreativeHistoryTaskInvoker(AigcTask aigcTask, int i, CreativeHistoryMediaSize creativeHistoryMediaSize, float f, boolean z, Function1 function1, boolean z2, int i2, int i3) {
        this.task = aigcTask;
        this.index = i;
        this.mediaSize = creativeHistoryMediaSize;
        this.ratio = f;
        this.firstFlag = z;
        this.onAction = function1;
        this.secondFlag = z2;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        CreativeHistoryTaskKt.CreativeHistoryMedia(this.task, this.index, this.mediaSize, this.ratio, this.firstFlag, this.onAction, this.secondFlag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
