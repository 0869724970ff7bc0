/*
 * Runs the activity's one-time injection step when its context becomes available. The injected
 * flag stops repeats. The generated component is fetched, which creates the component manager if
 * it is still missing, and is then cast to an injector interface that declares no members.
 */
package com.selretix.component.dh.v.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_DigitalMakeStateActivity$1 implements OnContextAvailableListener {
    public final Hilt_DigitalMakeStateActivity activity;

    public Hilt_DigitalMakeStateActivity$1(Hilt_DigitalMakeStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        Hilt_DigitalMakeStateActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before the component lookup, so a later callback skips this block
            // even if the lookup throws.
            activity.injected = true;
            // Nothing to inject; the component is only resolved once
            DigitalMakeStateActivity_GeneratedInjector injector = (DigitalMakeStateActivity_GeneratedInjector) activity.generatedComponent();
            DigitalMakeStateActivity digitalMakeStateActivity = (DigitalMakeStateActivity) activity;
            // getClass only dereferences the injector, so a null component throws
            // NullPointerException here.
            injector.getClass();
        }
    }
}
