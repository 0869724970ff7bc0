/*
 * Handles picking a panel kind. Every pick resets the packing state first. BACKGROUND goes to a
 * task passed to BuildersKt.d, and the Job it returns is kept in the job state so that another one
 * is not started while it is active. Any other kind is opened directly on the creation object. On
 * success the panel kind state is set, and a thrown error is reported through showError instead.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.screen;

import androidx.compose.runtime.MutableState;

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralPanelKind;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import unnamed.ComposeUtils;

public final class OralPanelKindSelector implements Function1<OralPanelKind, Unit> {
    public final OralCreationRp $creationRp;
    public final CoroutineScope $scope;
    public final MutableState<Job> $jobState;
    public final MutableState<OralPanelKind> $panelKindState;

    public OralPanelKindSelector(
        final OralCreationRp $creationRp,
        final CoroutineScope $scope,
        final MutableState<Job> $jobState,
        final MutableState<OralPanelKind> $panelKindState) {
        this.$creationRp = $creationRp;
        this.$scope = $scope;
        this.$jobState = $jobState;
        this.$panelKindState = $panelKindState;
    }

    @Override
    public final Unit invoke(final OralPanelKind oralPanelKind) {
        // The reset happens on every pick, BACKGROUND included, even when the background job is
        // skipped because one is still active.
        $creationRp.resetPackingState();
        if (oralPanelKind == OralPanelKind.BACKGROUND) {
            final Job job = $jobState.getValue();
            // Only one background job may run at a time.
            if (job == null || !job.isActive()) {
                // This method never sets the panel kind state for BACKGROUND; the task receives
                // that state together with the picked kind.
                OralCreationScreenKt$OralCreationScreen$10$1$1 backgroundTask = new OralCreationScreenKt$OralCreationScreen$10$1$1(
                        $creationRp, oralPanelKind, $panelKindState, null);
                // The returned Job is stored so the next BACKGROUND pick can check whether it is
                // still active.
                $jobState.setValue(BuildersKt.d($scope, null, null, backgroundTask, 3));
            }
        }
        else {
            Object result;
            // openPanel is wrapped so any Throwable becomes a failed result instead of escaping
            // from the selection callback.
            try {
                Result.Companion companion = Result.Companion;
                this.$creationRp.openPanel(oralPanelKind);
                result = Result.constructor_impl(Unit.INSTANCE);
            }
            catch (Throwable t) {
                Result.Companion companion = Result.Companion;
                result = ComposeUtils.failureResult(t);
            }
            // The kind is recorded only after openPanel returns normally; on failure the state
            // keeps its previous value.
            if (Result.isSuccess_impl(result)) {
                this.$panelKindState.setValue(oralPanelKind);
            }
            final Throwable exceptionOrNull = Result.exceptionOrNull_impl(result);
            if (exceptionOrNull != null) {
                final OralCreationRp $creationRp = this.$creationRp;
                final String message = exceptionOrNull.getMessage();
                String message2 = message;
                // An error with a null message falls back to a fixed text, so showError always
                // receives a non-null string.
                if (message == null) {
                    message2 = "\u65e0\u6cd5\u6253\u5f00\u9009\u62e9\u9762\u677f";
                }
                $creationRp.showError(message2);
            }
            Result.box_impl(result);
        }
        return Unit.INSTANCE;
    }
}
