/*
 * Ties the store to app visibility: start marks it foreground and forces a refresh, and stop
 * clears foreground, resets jobs and recomputes state flags.
 */
package com.selretix.chanjing.ui.navigation.home.generation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

private class HomeGenerationStoreLifecycleObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        HomeGenerationStore.foreground = true
        HomeGenerationStore.scheduleRefresh(true)
    }

    override fun onStop(owner: LifecycleOwner) {
        HomeGenerationStore.foreground = false
        HomeGenerationStore.resetJobs()
        HomeGenerationStore.refreshStateFlags()
    }
}
