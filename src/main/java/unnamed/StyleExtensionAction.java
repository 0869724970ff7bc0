/*
 * Two-argument Compose callback that re-invokes one of two style extension composables. It uses
 * values captured at construction, the Composer from p1 and the stored changed value. Each
 * constructor fixes classId: the state form uses 0 with a Function1 callback, and the reference
 * form uses 1 with a Function0 callback. The p2 argument is unboxed and otherwise ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionReference;
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionScreenKt;
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionState;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StyleExtensionAction implements Function2 {
    public final int classId;
    public final Object subject;
    public final float value;
    public final boolean enabled;
    public final Function0 action;
    /**
     * Typed as the common Function supertype because its arity depends on the constructor. invoke
     * casts it back to Function1 for id 0 and to Function0 otherwise.
     */
    public final Function callback;
    public final int changed;

    /**
     * The argument order differs between the two constructors: enabled comes before action here
     * and after it in the state form, so callers must follow each signature.
     */
    public StyleExtensionAction(StyleExtensionReference reference, float value, boolean enabled, Function0 action, Function0 callback, int changed) {
        this.classId = 1;
        this.subject = reference;
        this.value = value;
        this.enabled = enabled;
        this.action = action;
        this.callback = callback;
        this.changed = changed;
    }

    public StyleExtensionAction(StyleExtensionState state, float value, Function1 callback, Function0 action, boolean enabled, int changed) {
        this.classId = 0;
        this.subject = state;
        this.value = value;
        this.callback = callback;
        this.action = action;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                StyleExtensionState styleExtensionState = (StyleExtensionState) this.subject;
                Function1 stateCallback = (Function1) this.callback;
                ((Number) p2).intValue();
                // The stored changed value is passed as-is on every invoke.
                return StyleExtensionScreenKt.recomposeStyleExtensionState(styleExtensionState, this.value, stateCallback, this.action, this.enabled, (Composer) p1, this.changed);
            default:
                StyleExtensionReference styleExtensionReference = (StyleExtensionReference) this.subject;
                Function0 referenceCallback = (Function0) this.callback;
                ((Number) p2).intValue();
                // Here enabled precedes action and the callback comes last, matching this target's
                // parameter order rather than the state variant's.
                return StyleExtensionScreenKt.recomposeStyleExtensionReference(styleExtensionReference, this.value, this.enabled, this.action, referenceCallback, (Composer) p1, this.changed);
        }
    }
}
