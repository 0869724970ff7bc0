/*
 * Implements a one-argument function over an Integer index tied to one AigcTask. Variant 0 tests
 * whether the index has reached the task's item count. Any other variant returns the task's
 * getId() combined with the index by +.
 */
package unnamed;

import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.ui.navigation.aigc.components.output.ContentTaskAreaKt;

import kotlin.jvm.functions.Function1;

public final class AigcTaskItemCheck implements Function1 {
    public final int variant;
    public final AigcTask task;

    public AigcTaskItemCheck(int i, AigcTask aigcTask) {
        this.variant = i;
        this.task = aigcTask;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i2 = this.variant;
        AigcTask task = this.task;
        int i = (Integer) obj;
        switch (i2) {
            case 0:
                // Example: with getNumItem() of 4, indices 0 to 3 give false and 4 or more give
                // true.
                return i >= task.getNumItem();
            default:
                float f = ContentTaskAreaKt.ImageItemWidth;
                return task.getId() + i;
        }
    }
}
