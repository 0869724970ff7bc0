/*
 * After five seconds, clears the stored job and calls scheduleRefresh(false).
 */
package com.selretix.chanjing.ui.navigation.home.generation

import kotlinx.coroutines.delay

internal suspend fun scheduleDelayedRefresh() {
  delay(5_000)
  HomeGenerationStore.scheduleJob = null
  HomeGenerationStore.scheduleRefresh(false)
}
