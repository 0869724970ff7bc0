/*
 * Adapts one AICreativeRp to several single-argument callbacks of the AI creative home screen,
 * choosing the behaviour by the variant fixed at construction. Each branch casts the incoming
 * argument to the type that callback receives, then either forwards it to a method on rp or
 * returns a cleanup object for a Compose effect. Branches 1 and 2 return those cleanup objects.
 * Every other branch returns Unit after its side effect.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.geometry.Offset;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;

import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt;
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativePreparation;
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeMention;
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReference;
import com.selretix.chanjing.ui.navigation.aicreative.screen.AICreativeHomeScreenKt$AICreativeHomeScreen$lambda$10$0$$inlined$onPauseOrDispose$1;
import com.selretix.chanjing.ui.navigation.aicreative.screen.AICreativeHomeScreenKt$AICreativeHomeScreen$lambda$7$0$$inlined$onDispose$1;
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeRp;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AICreativeHomeCallback implements Function1 {
    // Selects which home screen callback this instance runs
    public final int variant;
    /**
     * Target of every branch. It is captured once, so all callbacks built from this instance act
     * on the same model.
     */
    public final AICreativeRp rp;

    public AICreativeHomeCallback(AICreativeRp aICreativeRp, int i) {
        this.variant = i;
        this.rp = aICreativeRp;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Passes true only when the result code is -1, the platform's RESULT_OK. A cancel
                // (0) or any custom code counts as not authorized.
                this.rp.completeAuthorize(((ActivityResult) obj).getResultCode() == -1);
                return Unit.INSTANCE;
            case 1:
                DisposableEffectScope DisposableEffect = (DisposableEffectScope) obj;
                // Returns the dispose handle built around rp. DisposableEffect runs it when the
                // effect leaves composition, so this branch itself changes no state.
                return new AICreativeHomeScreenKt$AICreativeHomeScreen$lambda$7$0$$inlined$onDispose$1(this.rp);
            case 2:
                LifecycleResumePauseEffectScope LifecycleResumeEffect = (LifecycleResumePauseEffectScope) obj;
                // Logs the workspace-show event each time the lifecycle effect fires on resume,
                // before handing back the pause handler.
                AICreativeRp.logEventDefaults$default(this.rp, "ai-creative-workspace-show", "AI创作工作台", "页面", null, 16);
                // The returned handler runs on pause or disposal. It wraps the effect scope rather
                // than rp.
                return new AICreativeHomeScreenKt$AICreativeHomeScreen$lambda$10$0$$inlined$onPauseOrDispose$1(LifecycleResumeEffect);
            case 3:
                // Same editTask call as the next branch. The two differ only in the flag, false
                // here and true there.
                this.rp.editTask((AigcTask) obj, false);
                return Unit.INSTANCE;
            case 4:
                this.rp.editTask((AigcTask) obj, true);
                return Unit.INSTANCE;
            case 5:
                // Submits a copy of the reference in which every value is carried over except the
                // thirteenth copy argument. That argument is forced to null, so the selection
                // never keeps that value from the source.
                this.rp.setSelectedReference(((CreativeReference) obj).copy(((CreativeReference) obj).getId(), ((CreativeReference) obj).getKind(), ((CreativeReference) obj).getName(), ((CreativeReference) obj).getUri(), ((CreativeReference) obj).getUrl(), ((CreativeReference) obj).getMimeType(), ((CreativeReference) obj).getSizeBytes(), ((CreativeReference) obj).getDurationSeconds(), ((CreativeReference) obj).getWidth(), ((CreativeReference) obj).getHeight(), ((CreativeReference) obj).getPersonId(), ((CreativeReference) obj).getPersonType(), null, ((CreativeReference) obj).getFileName()));
                return Unit.INSTANCE;
            case 6:
                CreativePreparation preparation = (CreativePreparation) obj;
                // Only the preparation's id reaches the repository.
                this.rp.getRepository().dismissPreparation(preparation.getId());
                return Unit.INSTANCE;
            case 7:
                Offset offset = (Offset) obj;
                // Clears the notice whatever offset arrives.
                this.rp.clearNotice();
                return Unit.INSTANCE;
            // Fallback for any variant above 7 or below 0. It sets rp's expanded state to true
            // whatever mention is passed.
            default:
                CreativeMention mention = (CreativeMention) obj;
                Set set = CreativeWorkbenchKt.creativeKeys;
                this.rp.setExpanded(true);
                return Unit.INSTANCE;
        }
    }
}
