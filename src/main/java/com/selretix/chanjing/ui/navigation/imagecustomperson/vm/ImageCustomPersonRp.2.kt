/*
 * Loads template pages, chooses which image to show, and passes generation results or errors to
 * state, dropping any whose plan was made under a different user id or token. Success and error
 * records are written on the main dispatcher. After a successful record, polling starts for the
 * task. The active job reference and generating flag are shared and cleared only by the job that
 * still owns them.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import androidx.paging.PagingSource
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.common.state.getStateData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class ImageCustomPersonRp {

    /**
     * Resolves the app id first, then loads one page starting at the given offset for that gender.
     */
    private suspend fun createTplPagerPage(initialOffset: Int, gender: String): PagingSource.LoadResult.Page<Int, AigcTpl> {
        val appId =
            resolveManyImageAppId()
        return loadTplPage(
            offset = initialOffset,
            appId = appId,
            gender = gender
        )
    }

    /**
     * Exposes the DAO's checkTpl as a function value, so callers get a Flow of AigcTpl for a
     * string key.
     */
    val  curTpl: (String) -> Flow<AigcTpl> = aigcDao::checkTpl



    private fun finalImage(
        persistedImage: String?,
        auditStateValue: UiState<String>?,
        verifyStateValue: UiState<String>?
    ): String? {
        // With no persisted image, the audit state's data is used, even while it is loading.
        if (persistedImage == null) {
            return getStateData(auditStateValue)
        }
        val selectedModelCode = PERSON_MODEL_CODES
        val verifiedImage = getStateData(verifyStateValue)
        // While verification is still running there is no image to show yet
        return if (verifyStateValue !is UiState.Loading) verifiedImage else null
    }

    private suspend fun generateActiveGenerationJob(plan: GenerationPlan, taskId: String) {
        // Drop results that belong to a different signed-in session
        if (plan.userId != UserManager.userId || plan.token != UserManager.token) return

        val selectedTplId = plan.tplId
        val attemptId = plan.attemptId
        
        warnTemplateSwitched(selectedTplId)

        // The generation is recorded on Main before polling starts, so polling runs against a
        // stored task.
        withContext(Dispatchers.Main){persistActiveGeneration(tplId = selectedTplId, attemptId = attemptId, taskId = taskId)}
        startGenerationPolling(
            attemptId = attemptId,
            taskId = taskId,
            tplId = plan.tplId,
            previousImage = plan.previousImage
        )
    }

    private suspend fun storeGenerationErrorForPlan(
        plan: GenerationPlan,
        reportedError: Throwable,
        error: Throwable
    ) {
        // Drop errors that belong to a different signed-in session
        if (plan.userId != UserManager.userId || plan.token != UserManager.token) return
        val selectedTplId = plan.tplId
        val previousImage = plan.previousImage
        val attemptId = plan.attemptId

        // The type check uses the underlying error, while reportedError is what gets stored
        // inline.
        val submitRejected = error is GenerationSubmitRejectedException
        withContext(Dispatchers.Main){storeGenerationError(
            tplId = selectedTplId,
            inlineError = reportedError,
            previousImage = previousImage,
            submitRejected = submitRejected,
            attemptId = attemptId
        )}
    }

    private fun clearActiveGenerationJob(finishedJob: Job) {
        // Identity check: if an older job finishes after a newer one took its place, the newer
        // job's reference and the generating flag are left untouched.
        if (activeGenerationJob === finishedJob) {
            activeGenerationJob = null
            generatingState.value = false
        }
    }

}
