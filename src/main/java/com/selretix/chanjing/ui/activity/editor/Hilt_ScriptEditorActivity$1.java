/*
 * Runs when the activity's context becomes available and does the one-time injection step for
 * ScriptEditorActivity, guarded by the activity's injected flag.
 */
package com.selretix.chanjing.ui.activity.editor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ScriptEditorActivity$1 implements OnContextAvailableListener {
    public final Hilt_ScriptEditorActivity activity;

    public Hilt_ScriptEditorActivity$1(Hilt_ScriptEditorActivity hilt_ScriptEditorActivity) {
        this.activity = hilt_ScriptEditorActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_ScriptEditorActivity hilt_ScriptEditorActivity = this.activity;
        // Repeated context-available callbacks return here once the flag is set.
        if (hilt_ScriptEditorActivity.injected) {
            return;
        }
        hilt_ScriptEditorActivity.injected = true;
        // Nothing is injected; only the component and activity types are checked.
        ScriptEditorActivity_GeneratedInjector injector = (ScriptEditorActivity_GeneratedInjector) hilt_ScriptEditorActivity.generatedComponent();
        // This cast throws ClassCastException if the activity is not a ScriptEditorActivity, even
        // though the flag was already set above.
        ScriptEditorActivity scriptEditorActivity = (ScriptEditorActivity) hilt_ScriptEditorActivity;
        injector.getClass();
    }
}
