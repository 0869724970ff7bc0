/*
 * Performs the one-time injection for a Hilt_NewBeanRechargeActivity when the activity's context
 * becomes available. It marks the activity as injected and then obtains the activity component
 * through generatedComponent. The component is cast to NewBeanRechargeActivity_GeneratedInjector
 * and the activity to NewBeanRechargeActivity.
 */
package com.selretix.chanjing.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_NewBeanRechargeActivity$1 implements OnContextAvailableListener {
    public final Hilt_NewBeanRechargeActivity activity;

    public Hilt_NewBeanRechargeActivity$1(Hilt_NewBeanRechargeActivity hilt_NewBeanRechargeActivity) {
        this.activity = hilt_NewBeanRechargeActivity;
    }

    @Override
    // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_NewBeanRechargeActivity hilt_NewBeanRechargeActivity = this.activity;
        // Guards against a second context callback, for example after the context is made
        // available again.
        if (hilt_NewBeanRechargeActivity.injected) {
            return;
        }
        hilt_NewBeanRechargeActivity.injected = true;
        // generatedComponent builds the component manager lazily if none exists yet.
        NewBeanRechargeActivity_GeneratedInjector newBeanRechargeActivity_GeneratedInjector = (NewBeanRechargeActivity_GeneratedInjector) hilt_NewBeanRechargeActivity.generatedComponent();
        NewBeanRechargeActivity newBeanRechargeActivity = (NewBeanRechargeActivity) hilt_NewBeanRechargeActivity;
    }
}
