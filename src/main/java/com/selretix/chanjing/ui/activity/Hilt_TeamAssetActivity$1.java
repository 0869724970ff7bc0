/*
 * Injects a Hilt_TeamAssetActivity on its first context callback. The listener marks the activity
 * as injected and fetches its component through the lazily built manager. It casts the component
 * to TeamAssetActivity_GeneratedInjector and the activity to TeamAssetActivity.
 */
package com.selretix.chanjing.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_TeamAssetActivity$1 implements OnContextAvailableListener {
    public final Hilt_TeamAssetActivity activity;

    public Hilt_TeamAssetActivity$1(Hilt_TeamAssetActivity hilt_TeamAssetActivity) {
        this.activity = hilt_TeamAssetActivity;
    }

    @Override
    // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_TeamAssetActivity hilt_TeamAssetActivity = this.activity;
        // Returns early on any later callback, so the injection step runs once per instance.
        if (hilt_TeamAssetActivity.injected) {
            return;
        }
        hilt_TeamAssetActivity.injected = true;
        // A mismatched component type makes this cast throw ClassCastException.
        TeamAssetActivity_GeneratedInjector teamAssetActivity_GeneratedInjector = (TeamAssetActivity_GeneratedInjector) hilt_TeamAssetActivity.generatedComponent();
        TeamAssetActivity teamAssetActivity = (TeamAssetActivity) hilt_TeamAssetActivity;
    }
}
