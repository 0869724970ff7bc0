/*
 * Handles the history screen's create-custom-person-generate click. It starts a coroutine in the
 * given scope that receives the custom person's name and the hosting FragmentActivity, and the
 * click returns without waiting.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class CustomPersonGenerateAction implements Function0 {

    public final CoroutineScope scope;
    public final String customPersonName;
    public final FragmentActivity activity;

    public CustomPersonGenerateAction(CoroutineScope coroutineScope, String str, FragmentActivity fragmentActivity) {
        this.scope = coroutineScope;
        this.customPersonName = str;
        this.activity = fragmentActivity;
    }

    @Override
    public final Object invoke() {
        FragmentActivity fragmentActivity = this.activity;
        // The name and activity are fixed when the action is built, so the coroutine gets those
        // instances even if the click comes later.
        BuildersKt.d(this.scope, null, null, new AigcHistoryScreenKt$AigcHistoryScreen$historyItf$1$1$onCreateCustomPersonGenerateClick$2$1$1(this.customPersonName, fragmentActivity, null), 3);
        return Unit.INSTANCE;
    }
}
