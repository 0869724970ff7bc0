/*
 * Chooses the dialog route, with prefilled arguments, for reopening an earlier generation task of
 * an app. Branches are tried in order: supportedType first, then a non-empty tplId, then
 * app.inputType 1 or 2. Anything else gets a bare AigcDialog2 flagged for the missing-trace toast.
 * resultKey is passed through unchanged on every branch, and all but the first mark the source as
 * HISTORY.
 */
package com.selretix.chanjing.ui.navigation.aigc

import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.nav.AigcDialog1
import com.selretix.chanjing.nav.AigcDialog2
import com.selretix.chanjing.nav.AigcDialog3
import com.selretix.chanjing.nav.AigcDialog4
import com.selretix.chanjing.nav.AigcDialogSource

internal fun resolveReEditTarget(task: AigcTask, app: AigcApp, resultKey: String?): AigcReEditTarget {
    return if (task.supportedType) {
        // Only this branch turns blanks into null or a default: an empty modelType becomes "video"
        // and a numItem of 0 becomes null, whereas later branches pass 0 on as 0L.
        AigcReEditTarget(
            AigcDialog4(
                appId = app.id,
                appName = app.name,
                tagCode = app.tagCode,
                modelId = task.modelId.ifEmpty { null },
                modelCode = task.modelCode,
                modelType = task.modelType.ifEmpty { "video" },
                tplId = task.tplId,
                title = app.name,
                requestText = task.promptInput.takeIf(String::isNotBlank),
                initialRefUrls = task.imgUrlsInput,
                taskId = task.id,
                aspectRatio = task.aspectRatio.takeIf(String::isNotBlank),
                clarity = task.clarity,
                videoDuration = task.videoDuration,
                resultKey = resultKey,
                creationModeCode = task.creationMetadata?.creationModeCode?.takeIf(String::isNotBlank),
                resolutionMode = task.creationMetadata?.resolutionMode?.takeIf(String::isNotBlank),
                qualityMode = task.creationMetadata?.qualityMode?.takeIf(String::isNotBlank),
                numberOfImages = task.numItem.takeIf { it > 0 },
            ),
        )
    } else if (!task.tplId.isNullOrEmpty()) {
        // The condition above already rules out a null or empty tplId here.
        AigcReEditTarget(
            AigcDialog1(
                appId = app.id,
                tplId = task.tplId ?: "",
                taskId = task.id,
                resultKey = resultKey,
                source = AigcDialogSource.HISTORY,
            ),
        )
    } else if (app.inputType == 1) {
        // getOrNull(0) yields null when no reference image was stored, and the prompt is passed on
        // even if it is blank.
        AigcReEditTarget(
            AigcDialog3(
                appId = app.id,
                modelId = task.modelId.ifEmpty { null },
                modelCode = task.modelCode,
                modelType = task.modelType,
                requestText = task.promptInput,
                requestImg = task.imgUrlsInput.getOrNull(0),
                numberOfGenerate = task.numItem.toLong(),
                resultKey = resultKey,
                source = AigcDialogSource.HISTORY,
            ),
        )
    } else if (app.inputType == 2) {
        // Images map by position: a single stored URL fills requestImg1 and leaves requestImg2
        // null.
        AigcReEditTarget(
            AigcDialog2(
                appId = app.id,
                modelId = task.modelId.ifEmpty { null },
                modelCode = task.modelCode,
                modelType = task.modelType,
                requestImg1 = task.imgUrlsInput.getOrNull(0),
                requestImg2 = task.imgUrlsInput.getOrNull(1),
                numberOfGenerate = task.numItem.toLong(),
                resultKey = resultKey,
                source = AigcDialogSource.HISTORY,
            ),
        )
    } else {
        // There is nothing to restore beyond the count, so the dialog opens empty and the caller
        // is asked to show the toast.
        AigcReEditTarget(
            AigcDialog2(
                appId = app.id,
                numberOfGenerate = task.numItem.toLong(),
                resultKey = resultKey,
                source = AigcDialogSource.HISTORY,
            ),
            shouldShowMissingTraceToast = true,
        )
    }
}
