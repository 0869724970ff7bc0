/*
 * Takes a timestamp string and starts script extraction for it in the ScriptEditorActivity's
 * lifecycle scope. It returns Unit at once and does not wait for the extraction to finish.
 */
package com.selretix.chanjing.ui.activity.editor;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ScriptExtractCallback implements Function1 {
    public final ScriptEditorActivity activity;

    public ScriptExtractCallback(ScriptEditorActivity scriptEditorActivity) {
        this.activity = scriptEditorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument throws ClassCastException here; null is passed on to extractScript
        // as it is.
        String timestamp = (String) obj;
        ScriptEditorActivity scriptEditorActivity = this.activity;
        // Because the coroutine belongs to the lifecycle scope, extraction is cancelled if the
        // activity is destroyed before it ends.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(scriptEditorActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ExtractScriptKt.extractScript(scriptEditorActivity, timestamp, continuation));
        return Unit.INSTANCE;
    }
}
