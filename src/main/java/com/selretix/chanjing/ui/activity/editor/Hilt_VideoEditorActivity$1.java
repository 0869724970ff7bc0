/*
 * Injection listener for VideoEditorActivity; it acts on the first context-available callback and
 * relies on the activity's injected flag to skip later ones.
 */
package com.selretix.chanjing.ui.activity.editor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_VideoEditorActivity$1 implements OnContextAvailableListener {
    public final Hilt_VideoEditorActivity activity;

    public Hilt_VideoEditorActivity$1(Hilt_VideoEditorActivity hilt_VideoEditorActivity) {
        this.activity = hilt_VideoEditorActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_VideoEditorActivity hilt_VideoEditorActivity = this.activity;
        // After the first run the flag is true, so any later callback does nothing.
        if (hilt_VideoEditorActivity.injected) {
            return;
        }
        hilt_VideoEditorActivity.injected = true;
        // Nothing is injected; only the component and activity types are checked.
        VideoEditorActivity_GeneratedInjector injector = (VideoEditorActivity_GeneratedInjector) hilt_VideoEditorActivity.generatedComponent();
        // Throws ClassCastException if the instance is not a VideoEditorActivity; by then the
        // injected flag is already true.
        VideoEditorActivity videoEditorActivity = (VideoEditorActivity) hilt_VideoEditorActivity;
        injector.getClass();
    }
}
