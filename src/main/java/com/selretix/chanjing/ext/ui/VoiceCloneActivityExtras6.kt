/*
 * Produces CreationExtras for a ViewModel lookup, preferring the caller's producer and falling
 * back to the activity's defaults.
 */
package com.selretix.chanjing.ext.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class VoiceCloneActivityExtras6(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val factoryPromise = extrasProducer?.invoke()
        // A null producer and a producer that returns null both fall back to the activity's
        // default extras.
        return if (factoryPromise != null) factoryPromise else activity.defaultViewModelCreationExtras
    }
}
