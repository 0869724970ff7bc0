/*
 * Context listener for the script result activity. When a context arrives it runs injection at
 * most once, guarded by the activity's injected flag, and fetches the generated component through
 * the lazily built component manager.
 */
package com.selretix.chanjing.ui.script;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ScriptResultActivity$1 implements OnContextAvailableListener {
    public final Hilt_ScriptResultActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_ScriptResultActivity hiltScriptResultActivity = this.activity;
        // Setting the flag first makes any later callback a no-op.
        if (!hiltScriptResultActivity.injected) {
            hiltScriptResultActivity.injected = true;
            // The injector declares no members to inject
            ScriptResultActivity_GeneratedInjector injector =
                    (ScriptResultActivity_GeneratedInjector) hiltScriptResultActivity.generatedComponent();
        }
    }

    public Hilt_ScriptResultActivity$1(Hilt_ScriptResultActivity hilt_ScriptResultActivity) {
        this.activity = hilt_ScriptResultActivity;
    }
}
