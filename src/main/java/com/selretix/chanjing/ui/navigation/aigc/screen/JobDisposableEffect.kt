/*
 * Cancels the job held in the shared state when the owning effect is disposed; a null job is
 * skipped.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job

class JobDisposableEffect(private val jobState: MutableState<Job?>) : DisposableEffectResult {
    override fun dispose() {
        jobState.value?.cancel()
    }
}
