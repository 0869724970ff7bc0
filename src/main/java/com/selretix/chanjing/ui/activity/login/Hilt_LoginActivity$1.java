/*
 * On the first context-available callback, injects LoginActivity's members through the component
 * after casting it to LoginActivity_GeneratedInjector.
 */
package com.selretix.chanjing.ui.activity.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_LoginActivity$1 implements OnContextAvailableListener {
    public final Hilt_LoginActivity activity;

    public Hilt_LoginActivity$1(Hilt_LoginActivity hilt_LoginActivity) {
        this.activity = hilt_LoginActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_LoginActivity hilt_LoginActivity = this.activity;
        // Once the flag is set, later callbacks skip injection.
        if (hilt_LoginActivity.injected) {
            return;
        }
        hilt_LoginActivity.injected = true;
        ((LoginActivity_GeneratedInjector) hilt_LoginActivity.generatedComponent()).injectLoginActivity((LoginActivity) hilt_LoginActivity);
    }
}
