package com.selretix.component.dh.v.beauty;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_BeautyActivity$1 implements OnContextAvailableListener {
    public final Hilt_BeautyActivity activity;

    public Hilt_BeautyActivity$1(Hilt_BeautyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        Hilt_BeautyActivity activity = this.activity;
        // A repeated context-available callback does no work.
        if (!activity.injected) {
            activity.injected = true;
            // BeautyActivity has nothing to inject; the component is only resolved once.
            BeautyActivity_GeneratedInjector injector = (BeautyActivity_GeneratedInjector) activity.generatedComponent();
            injector.getClass();
        }
    }
}
