/*
 * Checks a chosen video against upload limits held in this object. isValid first confirms the
 * limits themselves make sense. validateUpload then tests format, size, duration and audio in that
 * order. It throws a REQUEST_FAILED FaceAuthorizationException at the first check that fails.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.data

data class FaceAuthorizationMediaRequirements(
    val videoMimes: List<String>,
    val maxVideoBytes: Long,
    val minVideoDurationMs: Double,
    val maxVideoDurationMs: Double,
    val requireAudio: Boolean,
    val requireSingleFace: Boolean,
) {
    /**
     * This is false for an empty or blank MIME list, a non-positive byte cap, or a non-finite,
     * non-positive or inverted duration range; for example, min 3000 with max 2000 is rejected.
     */
    val isValid: Boolean
        get() = videoMimes.isNotEmpty() &&
            videoMimes.none { it.isBlank() } &&
            maxVideoBytes > 0L &&
            minVideoDurationMs.isFinite() &&
            maxVideoDurationMs.isFinite() &&
            minVideoDurationMs > 0 &&
            maxVideoDurationMs >= minVideoDurationMs

    @Throws(FaceAuthorizationException::class)
    fun validateUpload(
        mimeType: String,
        sizeBytes: Long,
        durationMs: Double,
        hasAudio: Boolean,
    ) {
        if (!isValid) {
            throw FaceAuthorizationException(
                kind = FaceAuthorizationException.Kind.REQUEST_FAILED,
                message = "授权视频要求暂不可用，请重试",
            )
        }
        // The check is exact list membership, so the MIME type must match an entry character for
        // character.
        if (mimeType !in videoMimes) {
            throw FaceAuthorizationException(
                kind = FaceAuthorizationException.Kind.REQUEST_FAILED,
                message = "请选择授权要求支持的视频格式",
            )
        }
        // Zero and negative sizes also fail, while a file of exactly maxVideoBytes passes.
        if (sizeBytes <= 0L || sizeBytes > maxVideoBytes) {
            throw FaceAuthorizationException(
                kind = FaceAuthorizationException.Kind.REQUEST_FAILED,
                message = "视频大小不符合授权要求",
            )
        }
        // Both duration bounds are inclusive, and isFinite rejects NaN, which would otherwise pass
        // because every comparison with NaN is false.
        if (!durationMs.isFinite() || durationMs > maxVideoDurationMs || durationMs < minVideoDurationMs) {
            throw FaceAuthorizationException(
                kind = FaceAuthorizationException.Kind.REQUEST_FAILED,
                message = "视频时长不符合授权要求",
            )
        }
        if (requireAudio && !hasAudio) {
            throw FaceAuthorizationException(
                kind = FaceAuthorizationException.Kind.REQUEST_FAILED,
                message = "授权视频需要保留清晰的人声，请重新选择或录制",
            )
        }
    }
}
