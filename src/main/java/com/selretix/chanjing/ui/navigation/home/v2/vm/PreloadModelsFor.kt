/*
 * Fetches models of one type for an account on the IO dispatcher, caches a successful non-empty
 * result, and then marks the type as preloaded. Other exceptions are swallowed, so a failed
 * preload leaves no trace.
 */
package com.selretix.chanjing.ui.navigation.home.v2.vm

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun HomeTemplateFeedRp.preloadModelsFor(
    expected: TemplateAccount,
    type: String,
) {
    try {
        val models = withContext(Dispatchers.IO) { fetchModels(expected, type) }
        // Drop the result if the account changed while loading.
        if (expected != currentAccount || expected != accountProvider()) return
        if (models.code != 0) return
        val data = models.data?.models ?: return
        if (data.isEmpty()) return
        withContext(Dispatchers.IO) {
            cacheModels(models, expected)
        }
        // Checked again because the account may have changed during the cache write.
        if (expected == currentAccount) {
            preloadedKinds += type
        }
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
        Unit
    }
}
