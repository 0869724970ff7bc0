/*
 * Applies a model selection in two stages, each on the main thread. It first uses the locally
 * cached model list. Then, if a request revision is given and personVideoModelsState has no entry
 * for the id, it fetches remote models and applies them. Any other failure becomes a selection
 * error, and the stored job is cleared at the end.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal suspend fun ImageCustomPersonConfigRp.selectModelCoroutine(
    requestRevision: Long?,
    modelId: String,
    revision: Long,
    selectionChanged: Boolean,
) {
    // This run's job is captured so that only its own reference is cleared.
    val activeJob = currentCoroutineContext()[Job]
    try {
        val models = aigcDao.observeAllDigitalHumans(defaultPersonVideoModelKey).first().toAigcModelList()
        val selectedModel = models.firstOrNull { it.id == modelId }
        withContext(Dispatchers.Main) {
            applySelectedModel(revision, modelId, selectedModel, selectionChanged, activeJob, models)
        }

        if (requestRevision != null && personVideoModelsState.value[modelId] == null) {
            val remoteModels = requestPersonVideoModels()
            withContext(Dispatchers.Main) {
                applyLoadedModels(requestRevision, remoteModels, revision, modelId, selectionChanged)
            }
        }
    } catch (cancellation: CancellationException) {
        // Cancellation is rethrown so it propagates instead of being reported as an error.
        throw cancellation
    } catch (throwable: Throwable) {
        // The failure is reported on the main thread and not rethrown.
        withContext(Dispatchers.Main) {
            applySelectionError(revision, modelId, requestRevision, throwable, activeJob)
        }
    } finally {
        // NonCancellable lets the clearing run even after this coroutine has been cancelled.
        withContext(NonCancellable + Dispatchers.Main) {
            clearSelectModelJob(activeJob)
        }
    }
}
