/*
 * Runs the face authorization submission as a resumable sequence under the service mutex. Each
 * step's result is cached on the service so that a retry skips finished steps: the upload sign,
 * the uploaded flag, the material token and the pending submission. A generation value read at the
 * start is compared after network steps, so a swapped video aborts with cancellation instead of
 * storing stale results. An existing authorization id returns its detail, and a stored pending
 * submission is resent. Otherwise consent and media are validated, the video is uploaded and
 * processed, and the submission is persisted before it is sent.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.data

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Submits the authorization video under consent; onProgress receives the progress messages.
internal suspend fun FaceAuthorizationService.submit(
    file: File,
    mimeType: String,
    consent: FaceAuthorizationConsent,
    onProgress: (String) -> Unit,
): FaceAuthorizationRecord = SubmitCoroutine(this, file, consent, mimeType, onProgress).invoke()

private class SubmitCoroutine(
    private val service: FaceAuthorizationService,
    private val file: File,
    private val consent: FaceAuthorizationConsent,
    private val mimeType: String,
    private val onProgress: (String) -> Unit,
) {
    // Refreshes the session and fails if the selected video changed in the meantime.
    private suspend fun checkApplication(generation: Long) {
        service.ensureSessionValid()
        // A mismatch with the generation captured at the start of invoke means the selected video
        // changed while an earlier step was suspended.
        if (service.generation != generation) {
            throw kotlinx.coroutines.CancellationException("授权视频已变化")
        }
    }

    suspend fun invoke(): FaceAuthorizationRecord {
        // tryLock makes a concurrent call fail at once with PENDING instead of waiting. The lock
        // is taken before the try block, so only a successful lock is unlocked in finally.
        if (!service.mutex.tryLock()) {
            throw FaceAuthorizationException(FaceAuthorizationException.Kind.PENDING, "处理仍在进行，请稍后继续查询")
        }

        try {
            service.ensureSessionValid()
            // Selecting a different file calls reset before the new file is recorded.
            if (service.videoFile != file) {
                service.reset()
                service.videoFile = file
            }
            // The generation is read after any reset, so the later checks compare against this
            // file's generation.
            val generation = service.generation
            // An existing authorization id short-circuits every later step, returning its detail
            // fetched on the IO dispatcher without consent or media checks.
            service.authorizationId?.let { id ->
                return withContext(Dispatchers.IO) { service.detail(id) }
            }
            service.pendingSubmission?.let { submission ->
                return service.sendSubmission(submission, generation)
            }
            if (!FaceAuthorizationConsent.isValid(consent)) {
                throw FaceAuthorizationException(
                    FaceAuthorizationException.Kind.CONSENT_EXPIRED,
                    "授权条款已过期，请重新获取并同意",
                )
            }
            val media = service.readMedia(file)
            consent.mediaRequirements.validateUpload(
                mimeType = media.mimeType,
                sizeBytes = file.length(),
                durationMs = media.durationMs,
                hasAudio = media.hasAudio,
            )
            // validateUpload checked the type read from the file, while this checks the
            // caller-supplied mimeType against the allowed list.
            if (mimeType !in consent.mediaRequirements.videoMimes) {
                throw FaceAuthorizationException(
                    FaceAuthorizationException.Kind.REQUEST_FAILED,
                    "请选择授权要求支持的视频格式",
                )
            }

            if (service.videoToken == null) {
                if (service.uploadSign == null) {
                    onProgress("正在准备私有上传…")
                    val requested = FaceAuthorizationContract.parseUploadSign(
                        service.get("common/v2/oss_sign", mapOf(
                            "name" to file.name,
                            "file_size" to file.length().toString(),
                            "service" to "face_authorization_video",
                        )),
                    )
                    // The sign is stored only after the generation check, so a sign requested for
                    // a replaced video is dropped.
                    checkApplication(generation)
                    service.uploadSign = requested
                }
                val sign = service.uploadSign ?: throwDataError()
                if (!service.mediaChecked) {
                    onProgress("正在上传授权视频…")
                    try {
                        service.gateway.uploadFile(sign, file, media.mimeType)
                    } catch (error: Exception) {
                        // A failed upload clears the sign so that a retry requests a new one, but
                        // only while the generation still matches.
                        if (service.generation == generation) service.uploadSign = null
                        throw error
                    }
                    checkApplication(generation)
                    service.mediaChecked = true
                }
                onProgress("正在处理授权素材…")
                // The materialId that polling yields becomes the video token, which later retries
                // reuse instead of uploading again.
                val material = service.boundedPoll {
                    AuthorizationMaterialLoader(service, sign, generation)()
                }
                checkApplication(generation)
                service.videoToken = material.materialId
            }

            // Consent is checked again because upload and polling can outlast its validity after
            // the first check.
            if (!FaceAuthorizationConsent.isValid(consent)) {
                throw FaceAuthorizationException(
                    FaceAuthorizationException.Kind.CONSENT_EXPIRED,
                    "授权条款已过期，请重新获取并同意",
                )
            }
            checkApplication(generation)
            val submission = AuthorizationSubmission(
                materialId = service.videoToken ?: throwDataError(),
                consentVersion = consent.consentVersion,
                key = service.sessionId,
            )
            // The submission is saved and cached before sending, so an interrupted send resumes
            // through the pending-submission path.
            service.pendingStore.saveSubmission(submission)
            service.pendingSubmission = submission
            onProgress("正在提交授权…")
            return service.sendSubmission(submission, generation)
        } finally {
            service.mutex.unlock()
        }
    }
}
