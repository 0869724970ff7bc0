/*
 * A back-press handler for the oral creation screen that undoes one level per call. It always
 * cancels any job held in the job state and clears focus first. It then tests, in a fixed order,
 * the packing sample, the subtitle, text, sticker and music open flags, the text selection and the
 * panel kind, and undoes only the first one that is active. When none is active, it steps back
 * from PACKAGING to SCRIPT to PERSON. It shows the packaging guide when that is available, exits
 * when there is no presentation, and otherwise passes a back task to BuildersKt.d.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.screen;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;

import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralPresentation;
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralStep;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationViewState;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralMusicState;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralPackingState;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralPanelKind;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralStickerState;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSubtitleState;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralTextState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class OralCreationBackAction implements Function0<Unit> {
    public final State<OralCreationViewState> $viewState$delegate;
    public final FocusManager $focusManager;
    public final OralCreationRp $creationRp;
    public final Function0<Unit> $onExit;
    public final CoroutineScope $scope;
    /**
     * Holds an optional job that every back press cancels, even a press that then only closes a
     * small editor.
     */
    public final MutableState<Job> $jobState;
    public final State<OralPackingState> $packingState$delegate;
    public final State<OralSubtitleState> $subtitleState$delegate;
    public final State<OralTextState> $textState$delegate;
    public final State<OralStickerState> $stickerState$delegate;
    public final State<OralMusicState> $musicState$delegate;
    /**
     * The locally tracked open panel kind; a null value means no panel, which lets the press fall
     * through to step navigation.
     */
    public final MutableState<OralPanelKind> $panelKindState;

    public OralCreationBackAction(
        final FocusManager $focusManager,
        final OralCreationRp $creationRp,
        final Function0<Unit> $onExit,
        final CoroutineScope $scope,
        final MutableState<Job> $jobState,
        final State<OralPackingState> $packingState$delegate,
        final State<OralSubtitleState> $subtitleState$delegate,
        final State<OralTextState> $textState$delegate,
        final State<OralStickerState> $stickerState$delegate,
        final State<OralMusicState> $musicState$delegate,
        final MutableState<OralPanelKind> $panelKindState,
        final State<OralCreationViewState> $viewState$delegate) {
        this.$focusManager = $focusManager;
        this.$creationRp = $creationRp;
        this.$onExit = $onExit;
        this.$scope = $scope;
        this.$jobState = $jobState;
        this.$packingState$delegate = $packingState$delegate;
        this.$subtitleState$delegate = $subtitleState$delegate;
        this.$textState$delegate = $textState$delegate;
        this.$stickerState$delegate = $stickerState$delegate;
        this.$musicState$delegate = $musicState$delegate;
        this.$panelKindState = $panelKindState;
        this.$viewState$delegate = $viewState$delegate;
    }

    // Closes the innermost open panel or editor first, then steps back through the creation flow.
    @Override
    public Unit invoke() {
        // The job is cancelled before any branch runs, so it stops no matter which level this
        // press ends up undoing.
        final Job job = $jobState.getValue();
        if (job != null) {
            job.cancel(null);
        }
        // The true argument forces focus to clear, so a focused text field does not keep input
        // while its editor or panel is being closed.
        $focusManager.clearFocus(true);
        final OralCreationRp $creationRp = this.$creationRp;
        // The order of checks is the priority. If a packing sample and open subtitles both exist,
        // this press resets only the packing state, and the subtitles close on the next press.
        if ($packingState$delegate.getValue().getSampleCode() != null) {
            $creationRp.resetPackingState();
        } else if ($subtitleState$delegate.getValue().getOpen()) {
            $creationRp.getSubtitles().reset();
        } else if ($textState$delegate.getValue().getOpen()) {
            $creationRp.getTextEditor().close();
        } else if ($stickerState$delegate.getValue().getOpen()) {
            $creationRp.clearSticker();
        } else if ($musicState$delegate.getValue().getOpen()) {
            $creationRp.clearMusic();
        } else if ($textState$delegate.getValue().getSelectedKey() != null) {
            $creationRp.getTextEditor().clearSelection();
        } else if ($panelKindState.getValue() != null) {
            // Both the creation object's panel and the local kind are cleared, which keeps the two
            // in step. The next press then reaches the step logic.
            $creationRp.clearPanel();
            $panelKindState.setValue(null);
        } else {
            final OralPresentation currentPresentation = $viewState$delegate.getValue().getPresentation();
            final OralStep currentStep = (currentPresentation != null) ? currentPresentation.getStep() : null;
            final OralStep packaging = OralStep.PACKAGING;
            // At PACKAGING, an available guide takes priority over going back. The press shows the
            // guide instead of moving to SCRIPT, and only when the guide is unavailable does
            // PACKAGING step back.
            if (currentStep == packaging && $viewState$delegate.getValue().getPackagingGuideAvailable()) {
                $creationRp.showPackagingGuide();
            } else {
                final OralPresentation presentation = $viewState$delegate.getValue().getPresentation();
                // With no presentation there is no step to return to, so the exit callback runs
                // directly.
                if (presentation == null) {
                    this.$onExit.invoke();
                } else {
                    final OralPresentation presentation2 = $viewState$delegate.getValue().getPresentation();
                    OralStep step;
                    if (presentation2 != null) {
                        step = presentation2.getStep();
                    } else {
                        step = null;
                    }
                    // The backward order is PACKAGING to SCRIPT and SCRIPT to PERSON. Every other
                    // step, PERSON included, falls to the back task below.
                    if (step == OralStep.PACKAGING) {
                        $creationRp.goToStep(OralStep.SCRIPT);
                    } else {
                        final OralPresentation presentation3 = $viewState$delegate.getValue().getPresentation();
                        OralStep oralStep = null;
                        if (presentation3 != null) {
                            oralStep = presentation3.getStep();
                        }
                        if (oralStep == OralStep.SCRIPT) {
                            $creationRp.goToStep(OralStep.PERSON);
                        } else {
                            // The back task receives the creation object and the exit callback.
                            // Unlike the capture launcher, no exception handler is passed next to
                            // the scope.
                            OralCreationScreenKt$OralCreationScreen$back$1$1$1 backTask = new OralCreationScreenKt$OralCreationScreen$back$1$1$1(
                                    $creationRp, this.$onExit, null);
                            BuildersKt.d(this.$scope, null, null, backTask, 3);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
