/*
 * Supplies the activity's default ViewModel factory as a no-argument function, reading it again on
 * each invoke call.
 */
package com.selretix.chanjing.ext.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class VoiceCloneActivityDefaultFactory4(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
