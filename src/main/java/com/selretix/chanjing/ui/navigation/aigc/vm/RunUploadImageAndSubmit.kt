/*
 * Checks and uploads a reference image, then submits a priced AI creation task from values
 * captured in advance. Checks on login, tag, template, file type, model and size come first and
 * end the call early. The upload's URL is checked for compliance and faces concurrently, then
 * placed into a request built from the template. After a successful submit, recent tasks are
 * cached locally and success is reported through the shared flag.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import android.net.Uri
import com.selretix.chanjing.common.app.AppContext
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.db.pojo.aigc.toPojo
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.net.dto.AiCreationTaskSubmit
import com.selretix.chanjing.net.dto.AigcHistoryList
import com.selretix.chanjing.ui.common.ext.getUriMediaInfo
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationRequestOwner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Checks
import unnamed.Errors

internal suspend fun CoroutineScope.runUploadImageAndSubmit(
    rp: AigcDialogRp,
    isFocus: Boolean,
    frozenUser: UserInfoData?,
    frozenTag: AigcApp?,
    frozenTemplate: AigcTpl?,
    uri: Uri,
    frozenModel: AigcModel?,
    frozenNumber: Int,
    onSubmitStarted: () -> Unit,
    onSubmitFinished: () -> Unit,
    authorizationOwner: FaceAuthorizationRequestOwner,
    submitSucceeded: Ref.BooleanRef,
    frozenRatio: String?,
) {
    // isFocus decides which loading flag is raised: submit in progress or price loading.
    if (isFocus) {
        rp.isSubmitInProgress.value = true
    } else {
        rp.isPriceLoading.value = true
    }
    // Runs on the main dispatcher before any check, so the caller sees the start even if a check
    // below ends the call.
    withContext(Dispatchers.Main) {
        onSubmitStarted()
    }

    val user = frozenUser
    // A userId of 0 counts as not logged in.
    if (user == null || user.userId == 0L) {
        Checks.fail("must login")
        return
    }
    val tag = frozenTag
    if (tag == null) {
        Checks.fail("current tag is null")
        return
    }
    val template = frozenTemplate
    if (template == null) {
        Errors.raise("不存在选定模板")
        return
    }
    // Child job of the receiver scope that runs alongside the upload and is never awaited.
    launch {
        preloadTemplate(tag, template)
    }
    val context = AppContext.instance.context
    val info = getUriMediaInfo(context.contentResolver, uri)
    if (info.fileType != "image") {
        Errors.raise("图片类型错误:${info.mimeType}")
        return
    }
    val model = frozenModel
    if (model == null) {
        Checks.fail("current model is null")
        return
    }
    // With no model limit the default is 20 × 1024 × 1024 = 20,971,520 bytes.
    val maxSize = model.referenceImage?.maxSize ?: (20L * 1024 * 1024)
    if (info.fileSize > maxSize) {
        // Integer division floors the shown limit, e.g. 15,000,000 bytes shows as 14MB.
        Errors.raise("文件大小超过${maxSize/1024/1024}MB限制")
        return
    }

    // The upload happens only after every local check passes.
    val result = rp.uploadDialogImage(
        uri = uri,
        fileName = info.fileName,
        maxSize = maxSize,
        userId = user.userId,
        token = user.token,
    )

    // Both checks run concurrently and both are awaited before the request is built; an exception
    // from either is rethrown by its await.
    val checkComplianceInfo = async { checkComplianceInfo(result.url, result) }
    val faceDetectInfo = async { faceDetectInfo(result.url) }
    checkComplianceInfo.await()
    faceDetectInfo.await()

    // With two or more template images only the second is kept after the upload, e.g. [a, b, c]
    // becomes [upload, b].
    val submitRequest = if (template.refImgUrl.size > 1) {
        AiCreationTaskSubmit.Request(
            modelId = model.id.toLong(),
            creationModeCode = model.creationModeCode.takeUnless {
                it.isNullOrBlank()
            },
            refPrompt = template.refPrompt,
            refImgUrl = listOf(
                result.url,
                template.refImgUrl[1],
            ),
            aigcAppTplId = template.id,
            aspectRatio = template.aspectRatio,
            batchSize = frozenNumber,
            aigcModelTagCode = tag.tagCode,
        )
    } else {
        AiCreationTaskSubmit.Request(
            modelId = model.id.toLong(),
            creationModeCode = model.creationModeCode.takeUnless {
                it.isNullOrBlank()
            },
            refPrompt = template.refPrompt,
            refImgUrl = listOf(
                result.url,
            ),
            aigcAppTplId = template.id,
            aspectRatio = template.aspectRatio,
            aigcModelTagCode = tag.tagCode,
            batchSize = frozenNumber,
        )
    }.let {
        // Whitelisted users may override the template ratio; a null frozenRatio keeps the
        // template's.
        if(user.isWhiteUser()) {
            //白名单用户可以选择比例
            it.copy(aspectRatio = frozenRatio ?: it.aspectRatio)
        } else {
            it
        }
    }

    // A false result ends the call with no history refresh, and submitSucceeded stays unchanged.
    if (!rp.submitPricedImage(
        request = submitRequest,
        userId = user.userId,
        token = user.token,
        onSubmitStarted = onSubmitStarted,
        onSubmitFinished = onSubmitFinished,
        authorizationOwner = authorizationOwner,
    )) {
        return
    }
    rp.run {
        // Fetches the ten most recent tasks and adds them to the local cache without clearing
        // older rows.
        val aigcHistoryResult = api.aiCreationTaskPageAuthed(
            AigcHistoryList.Request(
                limit = 10,
            )
        )
        if (aigcHistoryResult.success) {
            val records = aigcHistoryResult.data?.list.orEmpty()
            if (records.isNotEmpty()) {
                // Uses the current user rather than frozenUser; if none, only this block is
                // skipped and the code below still runs.
                val userId = userInfo.value?.userId ?: return@run
                dao.upsertTasksNoClear(
                    records.map { it.toPojo(userId) }
                )
            }
        }
    }

    rp.pendingTemplateImage.value = null
    // The caller reads this shared flag after the call returns to learn that the submit went
    // through.
    submitSucceeded.element= true
}
