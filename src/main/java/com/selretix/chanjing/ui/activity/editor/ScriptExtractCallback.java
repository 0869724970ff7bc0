package com.selretix.chanjing.ui.activity.editor;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

/**
 * Callback that receives a String and starts script extraction in the activity's lifecycle scope.
 */
public final class ScriptExtractCallback implements Function1 {
    public final ScriptEditorActivity activity;

    public ScriptExtractCallback(ScriptEditorActivity scriptEditorActivity) {
        this.activity = scriptEditorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument throws ClassCastException here.
        String timestamp = (String) obj;
        ScriptEditorActivity.Companion companion = ScriptEditorActivity.INSTANCE;
        ScriptEditorActivity scriptEditorActivity = this.activity;
        // The lifecycle scope cancels the extraction when the activity is destroyed.
        BuildersKt.d(LifecycleOwnerKt.getLifecycleScope(scriptEditorActivity), null, null, new ScriptEditorActivity$startExtractScript$1(scriptEditorActivity, timestamp, null), 3);
        return Unit.INSTANCE;
    }
}
