/*
 * Injects a Hilt_SmartScriptActivity once, when its context becomes available. The listener sets
 * the activity's injected flag and reads the activity component through generatedComponent. It
 * then casts the component to SmartScriptActivity_GeneratedInjector and the activity to
 * SmartScriptActivity.
 */
package com.selretix.chanjing.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SmartScriptActivity$1 implements OnContextAvailableListener {
    public final Hilt_SmartScriptActivity activity;

    public Hilt_SmartScriptActivity$1(Hilt_SmartScriptActivity hilt_SmartScriptActivity) {
        this.activity = hilt_SmartScriptActivity;
    }

    @Override
    // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_SmartScriptActivity hilt_SmartScriptActivity = this.activity;
        // An activity that is already injected returns at once, so repeated callbacks do no
        // further work.
        if (hilt_SmartScriptActivity.injected) {
            return;
        }
        hilt_SmartScriptActivity.injected = true;
        // The cast throws ClassCastException if the component does not implement the injector
        // interface.
        SmartScriptActivity_GeneratedInjector smartScriptActivity_GeneratedInjector = (SmartScriptActivity_GeneratedInjector) hilt_SmartScriptActivity.generatedComponent();
        SmartScriptActivity smartScriptActivity = (SmartScriptActivity) hilt_SmartScriptActivity;
    }
}
