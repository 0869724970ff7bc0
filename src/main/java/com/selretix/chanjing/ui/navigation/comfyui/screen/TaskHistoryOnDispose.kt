/*
 * Result for a Compose DisposableEffect that unregisters the given lifecycle observer when the
 * effect leaves composition or its keys change.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class TaskHistoryOnDispose(
    private val lifecycle: Lifecycle, private val observer: LifecycleEventObserver
) :
    DisposableEffectResult {

    override fun dispose() {
        lifecycle.removeObserver(observer)
    }

}
