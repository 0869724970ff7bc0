/*
 * Publishes a prepared replacement source image by discarding every generation, polling, plan and
 * cached result tied to the old source, then showing the new image and gender and reporting
 * success.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationRequestOwner
import kotlinx.coroutines.Job

internal fun ImageCustomPersonRp.applyReplacedSource(
    activeJob: Job,
    authorizationOwner: FaceAuthorizationRequestOwner,
    preparedSource: PreparedImageCustomPersonSource
) {
    // A superseded replace job or a stale authorization owner leaves all state untouched, so a
    // late result cannot overwrite a newer one.
    if (replaceSourceJob !== activeJob || !authorizationGate.isOwnerCurrent(authorizationOwner)) return
    // 新原图生效时，旧选择和生成任务全部作废。
    attemptId += 1
    generationJob?.cancel()
    generationJob = null
    pollingJob?.cancel()
    pollingJob = null
    pollingTplId = null
    pendingPlan = null
    cachedResults.clear()
    resetGenerationState()
    tplIdState.value = null
    generatedImgState.value = UiState.Idle
    genderState.value = preparedSource.gender
    pendingSourceState.value = null
    sourceImageState.value = UiState.Success(preparedSource.image)
    sourceResultReporter(true)
}
