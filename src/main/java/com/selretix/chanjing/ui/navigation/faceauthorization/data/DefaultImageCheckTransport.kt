/*
 * Sends an image-check request through the gateway and turns its JSON reply into an
 * ImageCheckResponse or an ImageCheckException, and fetches a face authorization record by id.
 * submitCheck works in stages. It first reads the optional id and message fields leniently, so
 * error reports can carry them. It then re-reads those fields strictly and checks the HTTP status
 * and business code. Last, it checks that is_legal and err_type agree with each other and with the
 * code. A FaceAuthorizationException raised by the shared JSON helpers during any of these stages
 * becomes a generic INVALID_RESPONSE exception.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.data

import kotlinx.serialization.json.JsonObject

internal class DefaultImageCheckTransport(
    internal val gateway: AuthorizationGateway = FaceAuthorizationTransport()
) : ImageCheckTransport {
    override val isEnabled: Boolean
        get() = gateway.isAvailable()

    override suspend fun submitCheck(request: ImageCheckRequest): ImageCheckResponse {
        val response = gateway.requestPost("v1/common_check/img", request.parameters)
        try {
            val root = response.body.parseJsonObject()
            val code = root.requireLong("code")
            val data = root["data"] as? JsonObject
            // runCatching turns a wrongly typed field into null instead of failing, and a blank
            // value counts as missing. The error text comes from data.err_info, or from the root
            // msg if that is absent.
            val traceId = runCatching { root.optString("trace_id") }.getOrNull()?.takeIf { it.isNotBlank() }
            val checkTaskId = runCatching { data?.optString("check_task_id") }.getOrNull()?.takeIf { it.isNotBlank() }
            val authorizationId = runCatching { data?.optString("authorization_id") }.getOrNull()?.takeIf { it.isNotBlank() }
            val syncErrInfo = runCatching { data?.optString("err_info") }.getOrNull()?.takeIf { it.isNotBlank() }
                ?: runCatching { root.optString("msg") }.getOrNull()?.takeIf { it.isNotBlank() }
            // A strict re-read makes a wrongly typed trace_id or msg fail. Only code 50017 without
            // a task id asks for another image.
            try {
                root.optString("trace_id")
                root.optString("msg")
            } catch (e: FaceAuthorizationException) {
                // throwInvalidResponse never returns, because the compiler accepts later uses of
                // data and of the vals assigned in the try block only if it yields Nothing.
                ImageCheckResponse.throwInvalidResponse(
                    responseText = syncErrInfo,
                    traceId = traceId,
                    checkTaskId = checkTaskId,
                    authorizationId = authorizationId,
                    businessCode = code,
                    details = if (code == ASYNC_REJECTED_REDEEM_CODE && checkTaskId == null) {
                        "图片核验返回数据异常，请更换图片后重试"
                    } else {
                        "图片核验返回数据异常，请重试"
                    },
                    appendDetails = false
                )
            }
            // A non-2xx status or any code outside acceptedCodes fails here. For example, status
            // 200 with code 90034 gives a REJECTED exception, while code 12345 gives FAILED.
            if (response.status !in 200..299 || code !in acceptedCodes) {
                throw ImageCheckException(
                    kind = if (code == CONTENT_REJECTED_RPC_CODE) {
                        ImageCheckException.Kind.REJECTED
                    } else {
                        ImageCheckException.Kind.FAILED
                    },
                    message = syncErrInfo ?: "图片核验请求失败，请稍后重试",
                    traceId = traceId,
                    checkTaskId = checkTaskId,
                    authorizationId = authorizationId,
                    businessCode = code
                )
            }
            // This code is accepted without a data object and is reported as a check_failed
            // result.
            if (code == INTERNAL_DATA_ANOMALY) {
                return ImageCheckResponse("check_failed", syncErrInfo.orEmpty(), traceId, checkTaskId, authorizationId, code)
            }
            data ?: ImageCheckResponse.throwInvalidResponse(
                syncErrInfo,
                traceId,
                checkTaskId,
                authorizationId,
                code,
                "图片核验返回数据异常，请重试",
                false
            )
            // These are declared outside the try so they stay definitely assigned after it, since
            // every catch path throws.
            val isLegal: Boolean
            val errType: String
            try {
                isLegal = data.requireBoolean("is_legal")
                errType = data.requireString("err_type")
                // Only the field types are validated here; the values are read above.
                data.optString("err_info")
                data.optString("check_task_id")
                data.optString("authorization_id")
            } catch (e: FaceAuthorizationException) {
                ImageCheckResponse.throwInvalidResponse(syncErrInfo, traceId, checkTaskId, authorizationId, code, "图片核验状态异常，请重试", false)
            }
            // is_legal must be true exactly when err_type is empty: true with "" passes, but false
            // with "" or true with "image_invalid" fails.
            if (errType !in allowedErrTypes || isLegal != errType.isEmpty()) {
                ImageCheckResponse.throwInvalidResponse(syncErrInfo, traceId, checkTaskId, authorizationId, code, "图片核验状态异常，请重试", false)
            }
            // Each redeem code pins one outcome: the temporary code needs a non-legal
            // authorization_required result.
            if (code == TEMPORARY_REJECTED_REDEEM_CODE && (
                    isLegal || errType != "authorization_required"
                    )
            ) {
                ImageCheckResponse.throwInvalidResponse(syncErrInfo, traceId, checkTaskId, authorizationId, code, "图片核验状态异常，请重试", false)
            }
            if (code == ASYNC_REJECTED_REDEEM_CODE && (isLegal || errType != "check_failed")) {
                ImageCheckResponse.throwInvalidResponse(syncErrInfo, traceId, checkTaskId, authorizationId, code, "图片核验状态异常，请重试", false)
            }
            // A processing check, or an async rejection, is unusable without a task id to follow.
            if ((errType == "check_processing" || code == ASYNC_REJECTED_REDEEM_CODE) && checkTaskId == null) {
                ImageCheckResponse.throwInvalidResponse(
                    syncErrInfo,
                    traceId,
                    checkTaskId,
                    authorizationId,
                    code,
                    if (code == ASYNC_REJECTED_REDEEM_CODE) {
                        "图片核验缺少任务标识，请更换图片后重试"
                    } else {
                        "图片核验缺少任务标识，请重试"
                    },
                    appendDetails = false
                )
            }
            // err_type becomes the response's first field, so a legal image yields an empty string
            // there.
            return ImageCheckResponse(errType, syncErrInfo.orEmpty(), traceId, checkTaskId, authorizationId, code)
        } catch (e: FaceAuthorizationException) {
            throw ImageCheckException(
                ImageCheckException.Kind.INVALID_RESPONSE,
                "图片核验返回数据异常，请重试"
            )
        }
    }

    /**
     * Rejects a malformed id before any network call. Passing false to parseResponseData means
     * consent-expired messages are reported as ordinary request failures, and parseRecord requires
     * the returned id to equal taskId.
     */
    override suspend fun authorization(taskId: String): FaceAuthorizationRecord {
        if (!taskId.isResourceId) {
            throw ImageCheckException(
                ImageCheckException.Kind.INVALID_RESPONSE,
                "授权记录标识无效，请刷新后重试"
            )
        }
        val response = gateway.requestGet("face_authorization/detail", mapOf("authorization_id" to taskId))
        val data = FaceAuthorizationContract.parseResponseData(response.status, response.body, false)
        return FaceAuthorizationContract.parseRecord(data, taskId)
    }

    private companion object {
        val acceptedCodes = setOf(0L, INTERNAL_DATA_ANOMALY, TEMPORARY_REJECTED_REDEEM_CODE, ASYNC_REJECTED_REDEEM_CODE)
        val allowedErrTypes = setOf(
            "",
            "check_processing",
            "authorization_required",
            "authorization_processing",
            "image_invalid",
            "content_rejected",
            "check_failed"
        )
        const val CONTENT_REJECTED_RPC_CODE = 90034L
        const val ASYNC_REJECTED_REDEEM_CODE = 50017L
        const val TEMPORARY_REJECTED_REDEEM_CODE = 50016L
        const val INTERNAL_DATA_ANOMALY = 50014L
    }
}
