/*
 * Runs the transcribe activity's one-time injection step when its context becomes available. It
 * guards with the injected flag, fetches the generated component (creating the manager if needed)
 * and casts it to an injector interface that declares no members.
 */
package com.selretix.component.dh.v.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_TranscribeActivity$1 implements OnContextAvailableListener {
    public final Hilt_TranscribeActivity activity;

    public Hilt_TranscribeActivity$1(Hilt_TranscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        Hilt_TranscribeActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before the lookup, so a repeated callback does nothing even if this
            // one fails part way.
            activity.injected = true;
            // Nothing to inject; the component is only resolved once
            TranscribeActivity_GeneratedInjector injector = (TranscribeActivity_GeneratedInjector) activity.generatedComponent();
            TranscribeActivity transcribeActivity = (TranscribeActivity) activity;
            // Only dereferences the injector; a null component throws NullPointerException here.
            injector.getClass();
        }
    }
}
