/*
 * Reads whether the owner has already seen the packaging guide and publishes the opposite flag as
 * packagingGuideAvailable.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

internal suspend fun OralCreationRp.loadPackagingGuide1() {
    try {
        val shown = guideStore.wasShown(creationArgs.owner)
        ensureAccountUnchanged()
        packagingGuideOpen = shown
        mutableViewState.update {
            it.copy(
                packagingGuideAvailable = !shown,
            )
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Other failures show an error only when reportGuideErrors is set.
        if (reportGuideErrors) {
            showError(e.message ?: "无法读取包装引导记录")
        }
    }
}
