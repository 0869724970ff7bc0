/*
 * Records home visibility. Showing calls scheduleRefresh(true); hiding resets jobs and flags only
 * when no work is active.
 */
package com.selretix.chanjing.ui.navigation.home.generation

internal suspend fun setHomeVisible(visible: Boolean) {
  HomeGenerationStore.homeVisible = visible
  if (visible) HomeGenerationStore.scheduleRefresh(true) else {
    if (!HomeGenerationStore.hasActiveWork()) {
      HomeGenerationStore.resetJobs()
      HomeGenerationStore.refreshStateFlags()
    }
  }
}
