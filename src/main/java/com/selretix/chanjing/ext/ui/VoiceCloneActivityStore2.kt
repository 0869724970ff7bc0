/*
 * Exposes the activity's ViewModelStore as a no-argument function, so the store is read only when
 * invoked.
 */
package com.selretix.chanjing.ext.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class VoiceCloneActivityStore2(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
