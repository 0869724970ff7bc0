/*
 * Effect callback for the image custom-person flow screen, built around one ImageCustomPersonRp.
 * Variant 0 only returns a dispose handler bound to it. Any other variant is the resume block of a
 * resume/pause effect: it bumps the generation version and turns polling on. When a non-blank task
 * id exists, it either resumes polling for a generation whose template still matches the selected
 * one, or resets generation state and shows the cached image for the selected template. It ends by
 * returning a pause-or-dispose handler.
 */
package unnamed;

import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;

import com.selretix.chanjing.ui.common.state.UiState;
import com.selretix.chanjing.ui.common.state.UiStateKt;
import com.selretix.chanjing.ui.navigation.imagecustomperson.screen.ImageCustomPersonFlowScreenKt$ImageCustomPersonFlowScreen$lambda$12$0$$inlined$onDispose$1;
import com.selretix.chanjing.ui.navigation.imagecustomperson.screen.ImageCustomPersonFlowScreenKt$ImageCustomPersonFlowScreen$lambda$13$0$$inlined$onPauseOrDispose$1;
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonLogicKt;
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonRp;

import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ImageCustomPersonEffect implements Function1 {
    public final int variant;
    public final ImageCustomPersonRp customPersonRp;

    public ImageCustomPersonEffect(ImageCustomPersonRp imageCustomPersonRp, int i) {
        this.variant = i;
        this.customPersonRp = imageCustomPersonRp;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        ImageCustomPersonRp imageCustomPersonRp = this.customPersonRp;
        switch (this.variant) {
            case 0:
                return new ImageCustomPersonFlowScreenKt$ImageCustomPersonFlowScreen$lambda$12$0$$inlined$onDispose$1(imageCustomPersonRp);
            default:
                LifecycleResumePauseEffectScope scope = (LifecycleResumePauseEffectScope) argument;
                imageCustomPersonRp.bumpGenerationVersion();
                MutableStateFlow tplIdState = imageCustomPersonRp.tplIdState;
                MutableStateFlow generatedImgState = imageCustomPersonRp.generatedImgState;
                // Polling is switched on even when no task id is stored; in that case nothing else
                // changes here.
                imageCustomPersonRp.pollingEnabled = true;
                String taskId = (String) imageCustomPersonRp.generationTaskId.getValue();
                // With a null or blank task id both inner branches are skipped, so the image state
                // stays as it was.
                if (taskId != null && !StringsKt.isBlank(taskId)) {
                    String preparedTplId = imageCustomPersonRp.lastPreparedTplId;
                    // Keeps the prepared template id only when it equals the selected one. For
                    // example, prepared "A" with selected "B" becomes null and leads to the reset
                    // branch.
                    if (preparedTplId == null || !preparedTplId.equals(tplIdState.getValue())) {
                        preparedTplId = null;
                    }
                    if (preparedTplId != null) {
                        // A generation for the current template is pending: show loading and resume polling
                        String stateData = (String) UiStateKt.getStateData((UiState) generatedImgState.getValue());
                        // Does not replace a Loading state that is already set; a new Loading
                        // keeps the previous data, so the old image value stays available while
                        // polling.
                        if (!(generatedImgState.getValue() instanceof UiState.Loading)) {
                            generatedImgState.setValue(new UiState.Loading(null, null, stateData, 3, null));
                        }
                        imageCustomPersonRp.startGenerationPolling(imageCustomPersonRp.lastAttemptId, taskId, preparedTplId, stateData);
                    } else {
                        // Reached when no template was prepared or the stored task belongs to a
                        // different template.
                        imageCustomPersonRp.resetGenerationState();
                        String tplId = (String) tplIdState.getValue();
                        LinkedHashMap tplCache = imageCustomPersonRp.tplCache;
                        Set valueSet = ImageCustomPersonLogicKt.valueSet;
                        String cached;
                        // Falls back to Idle when no template is selected or the cache has no
                        // entry for it; otherwise it wraps the cached string in Success.
                        generatedImgState.setValue((tplId == null || (cached = (String) tplCache.get(tplId)) == null) ? UiState.Idle.INSTANCE : new UiState.Success(cached));
                    }
                }
                // Returned on every path of this branch, so pause and dispose always get a
                // handler.
                return new ImageCustomPersonFlowScreenKt$ImageCustomPersonFlowScreen$lambda$13$0$$inlined$onPauseOrDispose$1(scope, imageCustomPersonRp);
        }
    }
}
