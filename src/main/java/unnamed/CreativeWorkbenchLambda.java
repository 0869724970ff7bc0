/*
 * Captures a model field, the creative state, two callbacks and a changed value so they can later
 * be replayed into a CreativeWorkbenchKt function when Compose invokes this Function2 with a
 * Composer; the variant chosen at construction decides which function runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.net.dto.AigcModelsList;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt;
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CreativeWorkbenchLambda implements Function2 {
    public final int variant;
    public final AigcModelsList.Model.Field field;
    public final CreativeState creativeState;
    public final Function1 onFieldChange;
    public final Function1 onFieldAction;
    public final int changed;

    /**
     * The fifth parameter becomes changed and the sixth becomes the variant, so these two plain
     * ints can be swapped without any compile error.
     */
    public CreativeWorkbenchLambda(AigcModelsList.Model.Field field, CreativeState creativeState, Function1 function1, Function1 function12, int i, int i2) {
        this.variant = i2;
        this.field = field;
        this.creativeState = creativeState;
        this.onFieldChange = function1;
        this.onFieldAction = function12;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // In both branches the caller's int is unboxed, so a non-Integer throws, but its value is
        // ignored; the stored changed is passed on as is, and any variant other than 0 picks
        // modelFieldOptions.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                return CreativeWorkbenchKt.modelFieldEntry(this.field, this.creativeState, this.onFieldChange, this.onFieldAction, composer, this.changed);
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                return CreativeWorkbenchKt.modelFieldOptions(this.field, this.creativeState, this.onFieldChange, this.onFieldAction, composer2, this.changed);
        }
    }
}
