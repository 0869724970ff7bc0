/*
 * A no-argument callback that starts at most one canvas capture at a time. It checks and sets the
 * shared capturing flag. It then builds a task from the graphics layer, view state, creation
 * object, preview state and that same flag. It passes this task to BuildersKt.d together with the
 * scope and exception handler. This class never clears the flag itself, so until something else
 * resets it, later calls return without doing anything.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.screen;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

public final class OralCanvasCaptureLauncher implements Function0<Unit> {
    public final CoroutineScope $scope;
    public final CoroutineExceptionHandler $exceptionHandler;
    /**
     * Guard flag shared with the task: true blocks any new capture, and the task receives it
     * alongside the other inputs.
     */
    public final MutableState<Boolean> $capturingState;
    public final GraphicsLayer $graphicsLayer;
    public final OralCreationViewState $viewState;
    public final OralCreationRp $creationRp;
    public final State $previewState$delegate;

    public OralCanvasCaptureLauncher(
        final CoroutineScope $scope,
        final CoroutineExceptionHandler $exceptionHandler,
        final MutableState<Boolean> $capturingState,
        final GraphicsLayer $graphicsLayer,
        final OralCreationViewState $viewState,
        final OralCreationRp $creationRp,
        final State $previewState$delegate) {
        this.$scope = $scope;
        this.$exceptionHandler = $exceptionHandler;
        this.$capturingState = $capturingState;
        this.$graphicsLayer = $graphicsLayer;
        this.$viewState = $viewState;
        this.$creationRp = $creationRp;
        this.$previewState$delegate = $previewState$delegate;
    }

    @Override
    public Unit invoke() {
        // Skip when a capture is already running.
        if (!this.$capturingState.getValue()) {
            // The flag is set before the task is built, so a second call made before the task gets
            // going already sees true and is skipped.
            this.$capturingState.setValue(true);
            OralCreationScreenKt$OralCreationCanvas$4$4$1$1$1 captureTask = new OralCreationScreenKt$OralCreationCanvas$4$4$1$1$1(
                    $graphicsLayer, $viewState, $creationRp, $previewState$delegate, $capturingState, null);
            // The exception handler goes in next to the scope. The task itself only holds its own
            // references to the layer, states and creation object.
            BuildersKt.d(this.$scope, this.$exceptionHandler, null, captureTask, 2);
        }
        return Unit.INSTANCE;
    }
}
