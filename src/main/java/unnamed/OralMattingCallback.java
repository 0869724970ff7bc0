/*
 * Callback that receives an OralPersonMatting and applies it to the session together with the
 * draft snapshot captured at construction. It returns Unit when applyPersonMatting accepts the
 * matting. Both mode branches run identical steps, so mode has no effect on the result.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPersonMatting;
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OralMattingCallback implements Function1 {
    public final int mode;
    public final OralSession session;
    /**
     * Fixed when the callback is created, so every invocation passes this same snapshot, however
     * many times the callback runs.
     */
    public final OralDraftSnapshot snapshot;

    public OralMattingCallback(OralSession oralSession, OralDraftSnapshot oralDraftSnapshot, int mode) {
        this.mode = mode;
        this.session = oralSession;
        this.snapshot = oralDraftSnapshot;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        switch (this.mode) {
            case 0:
                OralPersonMatting it = (OralPersonMatting) obj;
                // A false result means the matting was not applied: it fails with
                // IllegalStateException saying the person or draft has changed and asking the
                // user to redo the action (as OralCreationRp's own check does).
                if (this.session.applyPersonMatting(this.snapshot, it)) {
                    unit = Unit.INSTANCE;
                } else {
                    ThrowingDispatcher.throwIllegalState("人物或草稿已变化，请重新操作");
                    // Only reached if throwIllegalState returns; the callback then yields null
                    // instead of Unit.
                    unit = null;
                }
                return unit;
            default:
                // Any mode other than 0 lands here, and the steps match mode 0 exactly.
                OralPersonMatting it2 = (OralPersonMatting) obj;
                if (this.session.applyPersonMatting(this.snapshot, it2)) {
                    unit = Unit.INSTANCE;
                } else {
                    ThrowingDispatcher.throwIllegalState("人物或草稿已变化，请重新操作");
                    unit = null;
                }
                return unit;
        }
    }
}
