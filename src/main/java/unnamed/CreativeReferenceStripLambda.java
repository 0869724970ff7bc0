/*
 * Calls CreativeSelectedReferenceStrip again with the list and callback captured at construction,
 * so the Compose runtime can rerun it with a new Composer. Both classId branches make the same
 * call, and invoke returns Unit in every case.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.aicreative.selector.components.CreativeReferenceGridKtKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Restart lambda recomposing the selected reference strip. */
public final class CreativeReferenceStripLambda implements Function2 {
    public final int classId;
    public final List list;
    public final Function1 action;
    /**
     * These are the change flags recorded at the original call; they are adjusted on every invoke,
     * never updated in place.
     */
    public final int changed;

    public CreativeReferenceStripLambda(List list, int changed, int classId, Function1 action) {
        this.classId = classId;
        this.list = list;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags = this.changed;
        Function1 function1 = this.action;
        List list = this.list;
        switch (this.classId) {
            case 0:
                // ORing in 1 sets bit 0 before updateChangedFlags adjusts the flags for the rerun.
                // For example, stored flags of 6 become 7 before adjustment. The obj2 argument is
                // not read.
                CreativeReferenceGridKtKt.CreativeSelectedReferenceStrip(list, function1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            default:
                CreativeReferenceGridKtKt.CreativeSelectedReferenceStrip(list, function1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
