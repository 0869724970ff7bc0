/*
 * Ties an animatable drawable to a lifecycle, so it plays while the lifecycle is resumed and stops
 * on pause. The constructor registers the observer and immediately starts or stops the animation
 * to match the current state. The owner must call close to unregister the observer and stop
 * playback, or the observer stays attached to the lifecycle.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import android.graphics.drawable.Animatable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class OralStickerPlayback(
    private val lifecycle: Lifecycle,
    private val animation: Animatable,
) : AutoCloseable {
    private val observer =
        LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> animation.start()
                Lifecycle.Event.ON_PAUSE -> animation.stop()
                else -> Unit
            }
        }

    init {
        lifecycle.addObserver(observer)
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            animation.start()
        } else {
            animation.stop()
        }
    }

    override fun close() {
        lifecycle.removeObserver(observer)
        animation.stop()
    }
}
