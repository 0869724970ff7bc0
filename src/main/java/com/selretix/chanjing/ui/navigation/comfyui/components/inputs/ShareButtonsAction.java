/*
 * No-argument share actions that differ only in which block class they build. The same captured
 * context, title, URL, UI state, ComfyuiMediaRp and ComfyTask go into one of two blocks chosen by
 * the variant, and that block is passed to BuildersKt.d with the captured scope. Each call returns
 * Unit, so callers get no result from the share itself.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs;

import android.content.Context;

import com.selretix.chanjing.db.pojo.comfy.ComfyTask;
import com.selretix.chanjing.ui.common.state.UiState;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiMediaRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ShareButtonsAction implements Function0 {
    public final int $variant;
    public final CoroutineScope $ScopeCoroutineScope;
    public final Context $context;
    public final String $itemTitle;
    public final String $url;
    public final UiState $state;
    public final ComfyuiMediaRp $viewModel;
    public final ComfyTask $task;

    /**
     * The variant is the last argument here but is stored first; it alone picks the branch in
     * invoke.
     */
    public ShareButtonsAction(CoroutineScope coroutineScope, Context context, String str, String str2, UiState uiState, ComfyuiMediaRp comfyuiMediaRp, ComfyTask comfyTask, int i) {
        this.$variant = i;
        this.$ScopeCoroutineScope = coroutineScope;
        this.$context = context;
        this.$itemTitle = str;
        this.$url = str2;
        this.$state = uiState;
        this.$viewModel = comfyuiMediaRp;
        this.$task = comfyTask;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$variant) {
            case 0:
                BuildersKt.d(this.$ScopeCoroutineScope, null, null, new Cny2026ShareDialogKt$ShareButtonsContent$2$1$1$1$1(this.$context, this.$itemTitle, this.$url, this.$state, this.$viewModel, this.$task, null), 3);
                return Unit.INSTANCE;
            // Every variant other than 0 lands here, so an unexpected value still builds the
            // second block instead of failing.
            default:
                BuildersKt.d(this.$ScopeCoroutineScope, null, null, new Cny2026ShareDialogKt$ShareButtonsContent$2$1$2$1$1(this.$context, this.$itemTitle, this.$url, this.$state, this.$viewModel, this.$task, null), 3);
                return Unit.INSTANCE;
        }
    }
}
