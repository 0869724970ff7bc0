/*
 * No-argument share action that wraps the captured context, title, URL and UiState in a new block
 * and passes it to BuildersKt.d with the captured scope. Unlike ShareButtonsAction it carries no
 * view model or task, so this block sees only these four values.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs;

import android.content.Context;

import com.selretix.chanjing.ui.common.state.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ShareOptionAction implements Function0 {
    public final CoroutineScope $ScopeCoroutineScope;
    public final Context $context;
    public final String $title;
    public final String $url;
    public final UiState $state;

    public ShareOptionAction(CoroutineScope coroutineScope, Context context, String str, String str2, UiState uiState) {
        this.$ScopeCoroutineScope = coroutineScope;
        this.$context = context;
        this.$title = str;
        this.$url = str2;
        this.$state = uiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The trailing null fills the block's last constructor argument.
        BuildersKt.d(this.$ScopeCoroutineScope, null, null, new Cny2026ShareDialogKt$ShareButtonsContent$2$1$3$1$1(this.$context, this.$title, this.$url, this.$state, null), 3);
        return Unit.INSTANCE;
    }
}
