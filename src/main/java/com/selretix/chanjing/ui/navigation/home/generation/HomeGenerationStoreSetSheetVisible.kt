/*
 * Copies the sheet flag into state. Showing calls scheduleRefresh(true), while hiding resets jobs
 * and refreshes flags only when no work is active.
 */
package com.selretix.chanjing.ui.navigation.home.generation

internal suspend fun setSheetVisible(visible: Boolean) {
  HomeGenerationStore.mutableState.value = HomeGenerationStore.mutableState.value.copy(sheetVisible = visible)
  if (visible) HomeGenerationStore.scheduleRefresh(true) else {
    if (!HomeGenerationStore.hasActiveWork()) {
      HomeGenerationStore.resetJobs()
      HomeGenerationStore.refreshStateFlags()
    }
  }
}
