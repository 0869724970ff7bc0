/*
 * Validates the user, selected tag, template and model, then checks the image's type and size and
 * uploads it. After the upload, compliance and face checks run concurrently, and then an AI
 * creation task is submitted. After a successful submit it fetches recent history into the local
 * database and calls onSuccess on the main thread. The loading flag set at the start is cleared by
 * the caller. Children launched on the passed scope belong to the caller's coroutineScope, so a
 * failing child cancels the whole run.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import android.net.Uri
import com.selretix.chanjing.common.app.AppContext
import com.selretix.chanjing.common.oss.OssUploadRequest
import com.selretix.chanjing.common.oss.OssUploadSource
import com.selretix.chanjing.db.pojo.aigc.toPojo
import com.selretix.chanjing.net.dto.AigcHistoryList
import com.selretix.chanjing.net.dto.AiCreationTaskSubmit
import com.selretix.chanjing.ui.common.ext.getUriMediaInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.MiscUtils
import unnamed.MissingViewReporter
import unnamed.ThrowingDispatcher

internal class UploadImageAndSubmitWork(
    val isFocus: Boolean,
    val rp: AigcInputRp,
    val uri: Uri,
    val onSuccess: () -> Unit
) {
    suspend fun execute(scope: CoroutineScope) {
        if (isFocus) {
            rp.isSupportedVideo.value = true
        } else {
            rp.isPaying.value = true
        }

        // A null user and a userId of 0 are both treated as not logged in.
        val userInfo = rp.userInfo.value?.takeIf { it.userId != 0L }
            ?: MissingViewReporter.fail("must login")

        val curTag = rp.curApp.value ?: MissingViewReporter.fail("current tag is null")
        val tagCode = curTag.tagCode

        val tplPojo = rp.tplPojo.value ?: ThrowingDispatcher.throwIllegalArgument(
            "不存在选定模板"
        )
        // The enclosing coroutineScope still waits for this prefetch, and a failure in it fails
        // the whole run.
        scope.launch { prefetchTemplate(curTag, tplPojo) }

        val mediaInfo = getUriMediaInfo(AppContext.instance.context.contentResolver, uri)
        if (mediaInfo.fileType != "image") {
            ThrowingDispatcher.throwIllegalArgument("图片类型错误:" + mediaInfo.mimeType)
        }
        val aigcModel = rp.aigcModel.value ?: MissingViewReporter.fail("current model is null")
        // Falls back to 20 MB when the model sets no reference image limit
        val maxSizeLimit = aigcModel.referenceImage?.maxSize ?: 20971520L
        // Example: with the default 20971520-byte limit, a 21 MB file fails, and the message uses
        // 20971520 / 1048576 = 20. Integer division would round a non-whole limit down.
        if (mediaInfo.fileSize > maxSizeLimit) {
            ThrowingDispatcher.throwIllegalArgument(
                MiscUtils.concatLongStrings(maxSizeLimit / (1024 * 1024L), "文件大小超过", "MB限制")
            )
        }
        val ossUrl = rp.ossUploader.upload(
            OssUploadRequest(
                source = OssUploadSource.ContentUri(uri, mediaInfo.fileName),
                dir = "aigc_creation_photo",
                maxBytes = maxSizeLimit
            )
        )

        // Both checks run in parallel, and awaiting each one rethrows its failure before anything
        // is submitted.
        val checkComplianceInfo = scope.async { checkCompliance(ossUrl) }
        val faceDetectInfo = scope.async { detectFace(ossUrl) }
        checkComplianceInfo.await()
        faceDetectInfo.await()

        // The uploaded image always comes first, and the template's second reference URL is
        // appended if present, so the list holds one or two URLs.
        val refImgUrls = buildList {
            add(ossUrl)
            tplPojo.refImgUrl.getOrNull(1)?.let {
                add(it)
            }
        }
        val submitRequest = AiCreationTaskSubmit.Request(
            aigcModel.id.toLong(),
            prompt = tplPojo.refPrompt,
            refImgUrl = refImgUrls,
            aspectRatio = tplPojo.aspectRatio,
            imageNum = rp.finalNumber.value.toInt(),
            pageReqId = tplPojo.id,
            tagCode = tagCode
        )
        // White-listed users may override the aspect ratio with their chosen resolution
        val requestInfo = if (userInfo.isWhiteUser()) {
            val resolution = rp.whiteListResolution.value
            // A null resolution keeps the template's aspect ratio.
            submitRequest.copy(aspectRatio = (resolution ?: submitRequest.aspectRatio))
        } else {
            submitRequest
        }
        val submitResponse = rp.api.aiCreationTaskSubmitAuthed(requestInfo)
        // The submit counts as failed unless success is set and data is non-empty. The server msg
        // then becomes the exception's message.
        if (!(submitResponse.success && !submitResponse.data.isNullOrEmpty())) {
            throw Throwable(submitResponse.msg)
        }
        // A response with success false is silently ignored, but an exception thrown by this call
        // propagates to the caller.
        val historyResponse = rp.api.aiCreationTaskPageAuthed(AigcHistoryList.Request(pageSize = 10))

        if (historyResponse.success) {
            val historyList = historyResponse.data?.list
            if (!historyList.isNullOrEmpty()) {
                // The userId is read again here, and the cache write is skipped if the user has
                // become null.
                val userId = rp.userInfo.value?.userId
                if (userId != null) {
                    rp.dao.upsertTasksNoClear(historyList.map { it.toPojo(userId) })
                }
            }
        }
        // This is reached only after a successful submit, whether or not the history refresh
        // stored anything.
        withContext(Dispatchers.Main) {
            onSuccess()
        }
    }
}
