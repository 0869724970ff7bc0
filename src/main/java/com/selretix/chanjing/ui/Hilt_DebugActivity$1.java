/*
 * Runs the injection step for a Hilt_DebugActivity once its context becomes available. It sets the
 * activity's injected flag, asks the activity for its component and casts that component to
 * DebugActivity_GeneratedInjector and the activity to DebugActivity.
 */
package com.selretix.chanjing.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_DebugActivity$1 implements OnContextAvailableListener {
    public final Hilt_DebugActivity activity;

    public Hilt_DebugActivity$1(Hilt_DebugActivity hilt_DebugActivity) {
        this.activity = hilt_DebugActivity;
    }

    @Override
    // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_DebugActivity hilt_DebugActivity = this.activity;
        // Later context callbacks return here, so the component is fetched at most once per
        // activity instance.
        if (hilt_DebugActivity.injected) {
            return;
        }
        hilt_DebugActivity.injected = true;
        // Either cast throws ClassCastException if the object is not of the expected type.
        DebugActivity_GeneratedInjector debugActivity_GeneratedInjector = (DebugActivity_GeneratedInjector) hilt_DebugActivity.generatedComponent();
        DebugActivity debugActivity = (DebugActivity) hilt_DebugActivity;
    }
}
