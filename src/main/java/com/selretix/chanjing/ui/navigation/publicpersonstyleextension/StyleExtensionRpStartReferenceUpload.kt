/*
 * Uploads a picked reference image and moves it through the UPLOADING, CHECKING and READY states
 * in mutableState, or to ERROR on failure. It checks that the file is an image of at most 5 MB. It
 * reuses an earlier remote URL when the same local URI is picked again, then runs an image check
 * and, for the FACE ability, a face check. After each suspending step it compares attemptId with
 * referenceSeq, and after the upload also the user id and token pair, so a newer pick or an
 * account change ends stale work quietly. Success and handled failures are reported through
 * finishReferenceUpload, and failures also emit a message effect.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import android.net.Uri
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.app.AppContext
import com.selretix.chanjing.common.oss.OssUploadRequest
import com.selretix.chanjing.common.oss.OssUploadSource
import com.selretix.chanjing.ui.common.ext.OssServiceEnum
import com.selretix.chanjing.ui.common.ext.getUriMediaInfo
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationRequestOwner
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

internal suspend fun StyleExtensionRp.startReferenceUpload(
    uri: Uri,
    attemptId: Long,
    previousReference: StyleExtensionReference?,
    owner: Pair<Long, String>,
    authorizationOwner: FaceAuthorizationRequestOwner
) {
    var reference: StyleExtensionReference? = null
    var fileSizeBytes: Long? = null
    try {
        val mediaInfo = AppContext.context.contentResolver.getUriMediaInfo(uri)
        // Non-positive sizes become null, meaning unknown, and an unknown size skips the limit
        // check below.
        fileSizeBytes = mediaInfo.fileSize.takeIf { it > 0 }
        setReferenceFileSize(attemptId, fileSizeBytes)
        if (mediaInfo.fileType != "image") throw StyleExtensionInvalidImage()
        val sizeLimitBytes = 5L * 1024 * 1024
        if (fileSizeBytes != null && fileSizeBytes > sizeLimitBytes) {
            throw StyleExtensionReferenceTooLarge()
        }
        reference = StyleExtensionReference(
            localUri = uri.toString(),
            fileName = mediaInfo.fileName,
            fileSizeBytes = fileSizeBytes,
            status = StyleExtensionReferenceStatus.UPLOADING
        )
        // If referenceSeq holds a different value, another pick has replaced this attempt, so it
        // stops before touching state.
        if (attemptId != referenceSeq.get()) return
        mutableState.update {
            it.copy(
                reference = reference,
                submit = StyleExtensionSubmitState.Idle
            )
        }
        // Reuse the already uploaded URL when the same local image is picked again.
        val remoteUrl = previousReference
            ?.takeIf { it.localUri == uri.toString() }
            ?.remoteUrl
            ?: ossUploader.upload(
                OssUploadRequest(
                    source = OssUploadSource.ContentUri(uri, mediaInfo.fileName),
                    service = OssServiceEnum.AIGC_CREATION_PHOTO.service,
                    maxBytes = sizeLimitBytes
                )
            )
        // This is checked again after the upload suspends. The owner pair must still equal the
        // current user id (0 when absent) and token, or the result is dropped.
        if (attemptId != referenceSeq.get() || owner != ((UserManager.userId ?: 0L) to UserManager.token.orEmpty())) return
        reference = reference?.copy(
            remoteUrl = remoteUrl,
            status = StyleExtensionReferenceStatus.CHECKING
        )
        mutableState.update { it.copy(reference = reference) }
        // Any exception thrown by these checks goes to the catch block and marks the reference
        // ERROR.
        requireImageCheck(remoteUrl, authorizationOwner)
        if (mutableState.value.selectedAbility == StyleExtensionAbility.FACE) {
            requireFace(remoteUrl)
        }
        if (attemptId != referenceSeq.get()) return
        // If the authorization gate refuses this owner, the method returns and leaves the
        // reference in CHECKING without reporting analytics.
        if (!authorizationGate.canPresent(authorizationOwner)) return
        mutableState.update {
            it.copy(
                reference = reference?.copy(
                    remoteUrl = remoteUrl,
                    status = StyleExtensionReferenceStatus.READY
                )
            )
        }
        finishReferenceUpload(attemptId, StyleExtensionAnalyticsResult.SUCCESS, null, null)
    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        // For a stale attempt or a switched account, the error is dropped with no state change,
        // analytics or message.
        if (attemptId != referenceSeq.get() || owner != ((UserManager.userId ?: 0L) to UserManager.token.orEmpty())) return
        if (
            authorizationGate.handleAuthorizationError(
                error,
                authorizationOwner,
                imageCheckSession?.allowsAutomaticAuthorization == false
            )
        ) {
            // When the gate reports that it handled the error, automatic authorization is turned
            // off for the current image check session.
            imageCheckSession?.allowsAutomaticAuthorization = false
        }
        // A size failure is recognised from the local limit check or from any error message
        // containing "size limit", ignoring case.
        val sizeMessage = (error is StyleExtensionReferenceTooLarge) ||
            ((error.message ?: "").contains("size limit", ignoreCase = true))
        val visibleMessage = if (sizeMessage) {
            "图片大小不能超过5MB"
        } else {
            messageOrFallback("图片上传失败，请重试", error)
        }
        // If the failure happened before the new reference was built, the previous reference is
        // marked ERROR unless it was READY, so a ready image is left as it was.
        if (reference != null) {
            mutableState.update {
                it.copy(
                    reference = reference?.copy(
                        status = StyleExtensionReferenceStatus.ERROR,
                        errorMessage = visibleMessage
                    )
                )
            }
        } else if (previousReference?.status != StyleExtensionReferenceStatus.READY) {
            mutableState.update {
                it.copy(
                    reference = previousReference?.copy(
                        status = StyleExtensionReferenceStatus.ERROR,
                        errorMessage = visibleMessage
                    )
                )
            }
        }
        finishReferenceUpload(
            attemptId,
            StyleExtensionAnalyticsResult.FAIL,
            fileSizeBytes,
            when {
                sizeMessage -> "file_too_large"
                error is StyleExtensionInvalidImage -> "invalid_image"
                error is StyleExtensionApiException || error is StyleExtensionStageException ->
                    error.analyticsCode()
                else -> "upload_failed"
            }
        )
        emit(StyleExtensionEffect.Message(visibleMessage))
    }
}
