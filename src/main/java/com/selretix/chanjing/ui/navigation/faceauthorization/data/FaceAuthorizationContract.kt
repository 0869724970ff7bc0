package com.selretix.chanjing.ui.navigation.faceauthorization.data

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

object FaceAuthorizationContract {
    /**
     * requireDataForSuccess only enables the consent-expired mapping. A missing or non-object data
     * field throws either way.
     */
    fun parseResponseData(status: Int, body: String, requireDataForSuccess: Boolean): JsonObject {
        val root = body.parseJsonObject()
        val code = root.requiredLong("code")
        val message = root.optString("msg")
        // Read only to validate its type, so a malformed trace_id fails the parse.
        root.optString("trace_id")
        if (status !in 200..299 || code != 0L) {
            // Matching is exact, so any other wording falls through to REQUEST_FAILED.
            if (requireDataForSuccess && message in CONSENT_EXPIRED_MESSAGES) {
                throw FaceAuthorizationException(
                    FaceAuthorizationException.Kind.CONSENT_EXPIRED,
                    "授权条款已更新，请重新获取并同意"
                )
            }
            throw FaceAuthorizationException(
                FaceAuthorizationException.Kind.REQUEST_FAILED,
                message?.takeIf { it.isNotBlank() } ?: "形象授权服务暂不可用，请稍后重试"
            )
        }
        return root["data"] as? JsonObject ?: throwDataError()
    }

    fun parseRecord(data: JsonObject, expectedAuthorizationId: String?): FaceAuthorizationRecord {
        val record = FaceAuthorizationRecord(
            authorizationId = data.requiredString("authorization_id"),
            status = data.requiredString("status"),
            stage = data.optString("stage"),
            usable = data["usable"]?.takeIf { it !is JsonNull }?.let { data.requiredBoolean("usable") },
            reasonCode = data.optString("reason_code"),
            previewRef = data.optString("preview_ref"),
            validUntil = data.optString("valid_until")
        )
        // A null expectedAuthorizationId skips the id-match check.
        if (!record.authorizationId.isResourceId ||
            record.status.isBlank() ||
            expectedAuthorizationId?.let { it != record.authorizationId } == true
        ) {
            throwInvalidResponse("授权查询记录不一致，请刷新后重试")
        }
        return record
    }

    fun parseUploadSign(data: JsonObject): AuthorizationUploadSign {
        val fullPath = data.optString("full_path")
        val key = data.optString("key")
        // full_path is preferred over key, and a blank value counts as missing.
        val objectKey = fullPath?.takeIf { it.isNotBlank() }
            ?: key?.takeIf { it.isNotBlank() }
            ?: throwInvalidResponse("上传凭证无效")
        // Headers may be absent or null. If present, they must be an object, and each value is
        // flattened with primitiveContent.
        val requestHeaders = data["headers"]?.takeIf { it !is JsonNull }
        val headerObject = when {
            requestHeaders != null -> requestHeaders as? JsonObject ?: throwDataError()
            else -> null
        }
        val headers = headerObject
            ?.mapValues { (_, value) -> value.primitiveContent() }
            .orEmpty()
        return AuthorizationUploadSign(
            uploadUrl = data.requiredString("sign_url"),
            objectKey = objectKey,
            mimeType = data.optString("mime_type"),
            requestHeaders = headers
        )
    }

    private val CONSENT_EXPIRED_MESSAGES = setOf(
        "授权文案版本已更新",
        "授权文案已过期或未配置"
    )
}
