/*
 * Zero-argument callback that bundles a prompt string and a FragmentActivity into a
 * MineAigcAssetScreenKt$onCreateCustomPersonGenerateClick$1$1$1 block. It passes that block to
 * BuildersKt.d with the stored scope and exception handler.
 */
package com.selretix.chanjing.ui.navigation.mine.aigcasset;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

public final class CustomPersonGenerateAction implements Function0 {

    public final CoroutineScope scope;
    public final CoroutineExceptionHandler exceptionHandler;
    /**
     * The prompt is fixed at construction, so text entered afterwards reaches the block only
     * through a new instance.
     */
    public final String prompt;
    public final FragmentActivity activity;

    public CustomPersonGenerateAction(CoroutineScope coroutineScope, CoroutineExceptionHandler coroutineExceptionHandler, String str, FragmentActivity fragmentActivity) {
        this.scope = coroutineScope;
        this.exceptionHandler = coroutineExceptionHandler;
        this.prompt = str;
        this.activity = fragmentActivity;
    }

    @Override
    public final Object invoke() {
        // Each invoke builds its own block, so two clicks hand two separate blocks to
        // BuildersKt.d.
        BuildersKt.d(this.scope, this.exceptionHandler, null, new MineAigcAssetScreenKt$onCreateCustomPersonGenerateClick$1$1$1(this.prompt, this.activity, null), 2);
        return Unit.INSTANCE;
    }
}
