/*
 * No-argument actions for a screen backed by ComfyuiRp. Each one passes BuildersKt.d the captured
 * scope, the CoroutineExceptionHandler-keyed value from KoinJavaComponent.a, and a new block
 * holding the view model and dialog state. The two constructors take the same types in a different
 * order, and that order alone sets the variant. Variant 1 first clears authorization errors on the
 * view model's image check session.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen;

import androidx.compose.runtime.MutableState;

import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp;
import com.selretix.chanjing.ui.navigation.faceauthorization.data.ImageCheckSession;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

import org.koin.java.KoinJavaComponent;

public final class ComfyuiScreenAction implements Function0 {
    public final int $variant;
    public final ComfyuiRp $viewModel;
    public final CoroutineScope $ScopeCoroutineScope;
    public final MutableState $dialogState;

    /**
     * Passing the scope first selects variant 0.
     */
    public ComfyuiScreenAction(CoroutineScope coroutineScope, ComfyuiRp comfyuiRp, MutableState mutableState) {
        this.$variant = 0;
        this.$ScopeCoroutineScope = coroutineScope;
        this.$viewModel = comfyuiRp;
        this.$dialogState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$variant) {
            case 0:
                BuildersKt.d(this.$ScopeCoroutineScope, (CoroutineContext) KoinJavaComponent.a(CoroutineExceptionHandler.class, null), null, new AppScreenKt$AppScreen$4$1$1(this.$viewModel, this.$dialogState, null), 2);
                return Unit.INSTANCE;
            default:
                // The session is read when the action runs and may be null; if it is null,
                // clearing is skipped and the block is still handed on.
                ImageCheckSession imageCheckSession = this.$viewModel.imageCheckSession;
                if (imageCheckSession != null) {
                    imageCheckSession.clearAuthorizationErrors();
                }
                BuildersKt.d(this.$ScopeCoroutineScope, (CoroutineContext) KoinJavaComponent.a(CoroutineExceptionHandler.class, null), null, new AppScreenKt$AppScreen$5$1$1(this.$viewModel, this.$dialogState, null), 2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Passing the view model first selects variant 1, so swapping the arguments at a call site
     * silently changes behaviour.
     */
    public ComfyuiScreenAction(ComfyuiRp comfyuiRp, CoroutineScope coroutineScope, MutableState mutableState) {
        this.$variant = 1;
        this.$viewModel = comfyuiRp;
        this.$ScopeCoroutineScope = coroutineScope;
        this.$dialogState = mutableState;
    }
}
