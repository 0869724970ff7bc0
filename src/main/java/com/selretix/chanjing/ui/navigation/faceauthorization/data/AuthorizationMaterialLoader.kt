/*
 * Queries file info for the uploaded authorization video and maps its stage to a material when
 * ready, to null while pending or processing, or else to an exception. checkApplication runs
 * before the request and again after parsing, so a session end or video change during the request
 * discards the result.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.data

/** 查询已上传视频对应的授权素材；素材尚未就绪时返回 null。 */
internal class AuthorizationMaterialLoader(
    private val service: FaceAuthorizationService,
    internal val uploadSign: AuthorizationUploadSign,
    private val expectedGeneration: Long
) {
    suspend operator fun invoke(): AuthorizationMaterial? {
        checkApplication(service, expectedGeneration)
        val query = mapOf(
            "service_type" to "face_authorization_video",
            "file_url" to uploadSign.fileReference
        )
        val json = service.get("common/v2/get_file_info", query)

        val stage = AuthorizationMaterial(
            stage = json.requireString("stage"),
            materialId = json.optString("material_id")
        )
        // Unknown stages, and ready without a positive integer material_id, are rejected as
        // invalid responses.
        if (stage.stage !in arrayOf("pending", "processing", "ready", "failed") ||
            stage.stage == "ready" && !stage.materialId.isPositiveIntegerString()) {
            throwInvalidResponse("授权素材状态异常，请重新选择视频")
        }
        checkApplication(service, expectedGeneration)
        if (stage.stage == "failed") {
            throw FaceAuthorizationException(
                FaceAuthorizationException.Kind.REQUEST_FAILED,
                "授权素材处理失败，请重新选择视频"
            )
        }
        // Pending and processing both yield null.
        return stage.takeIf { it.stage == "ready" }
    }
}

// Fails when the session ended or the selected video changed since expectedGeneration.
private suspend fun checkApplication(service: FaceAuthorizationService, expectedGeneration: Long) {
    service.ensureSessionValid()
    // Thrown as a CancellationException, so a stale generation is handled as coroutine
    // cancellation rather than a request failure.
    if (service.generation != expectedGeneration) throw kotlinx.coroutines.CancellationException("授权视频已变化")
}
