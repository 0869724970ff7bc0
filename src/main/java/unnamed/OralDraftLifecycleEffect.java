/*
 * Builds the resume-time body for two draft screens. When invoked with a
 * LifecycleResumePauseEffectScope, it refreshes the shared OralDraftListRp and returns a new
 * handler object made from that scope and the same repository. The variant only decides which
 * screen's handler class is returned.
 */
package unnamed;

import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralLocalDraftSectionKt$OralHomeVideoShowcase$lambda$1$0$$inlined$onPauseOrDispose$1;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralLocalDraftSectionKt$OralMineDraftsContent$lambda$1$0$$inlined$onPauseOrDispose$1;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralDraftListRp;

import kotlin.jvm.functions.Function1;

public final class OralDraftLifecycleEffect implements Function1 {
    // Selects which screen's pause handler is returned.
    public final int variant;
    public final OralDraftListRp draftListRp;

    /**
     * One repository instance is shared by the refresh call and the returned handler.
     */
    public OralDraftLifecycleEffect(OralDraftListRp oralDraftListRp, int i) {
        this.variant = i;
        this.draftListRp = oralDraftListRp;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        OralDraftListRp oralDraftListRp = this.draftListRp;
        LifecycleResumePauseEffectScope onResumePause = (LifecycleResumePauseEffectScope) obj;
        switch (i) {
            case 0:
                // Refresh is called on every invoke, before the handler is built, so each call
                // triggers a new refresh before anything is returned.
                oralDraftListRp.refresh();
                return new OralLocalDraftSectionKt$OralHomeVideoShowcase$lambda$1$0$$inlined$onPauseOrDispose$1(onResumePause, oralDraftListRp);
            default:
                // Any non-zero variant takes this branch; the refresh step is the same and only
                // the returned type differs.
                oralDraftListRp.refresh();
                return new OralLocalDraftSectionKt$OralMineDraftsContent$lambda$1$0$$inlined$onPauseOrDispose$1(onResumePause, oralDraftListRp);
        }
    }
}
