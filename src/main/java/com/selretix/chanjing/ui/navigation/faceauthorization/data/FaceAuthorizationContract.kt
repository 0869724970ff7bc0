/*
 * Provides strict readers for the server's JSON envelope (code, msg, trace_id, data), for
 * authorization records and for upload signatures. Every helper throws through throwDataError or
 * throwInvalidResponse when a field is missing or has the wrong JSON type. Strings must be quoted
 * JSON strings, while numbers and booleans must be unquoted, so the transports can trust the types
 * of the values they receive.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.data

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

object FaceAuthorizationContract {
    /**
     * msg and trace_id are read even when unused, so that a wrongly typed value fails the whole
     * response. Success needs both a 2xx status and code 0. requireDataForSuccess decides whether
     * a known consent-expired msg maps to CONSENT_EXPIRED.
     */
    fun parseResponseData(status: Int, body: String, requireDataForSuccess: Boolean): JsonObject {
        val root = body.parseJsonObject()
        val code = root.requireLong("code")
        val message = root.optString("msg")
        root.optString("trace_id")
        if (status !in 200..299 || code != 0L) {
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
        // A missing, null or non-object data field fails even on success.
        return root["data"] as? JsonObject ?: throwDataError()
    }

    /**
     * usable stays null when it is absent or JSON null; otherwise it must be a real boolean. When
     * expectedAuthorizationId is null, the id comparison is skipped.
     */
    fun parseRecord(data: JsonObject, expectedAuthorizationId: String?): FaceAuthorizationRecord {
        val record = FaceAuthorizationRecord(
            authorizationId = data.requireString("authorization_id"),
            status = data.requireString("status"),
            stage = data.optString("stage"),
            usable = data["usable"]?.takeIf { it !is JsonNull }?.let { data.requireBoolean("usable") },
            reasonCode = data.optString("reason_code"),
            previewRef = data.optString("preview_ref"),
            validUntil = data.optString("valid_until")
        )
        if (!record.authorizationId.isResourceId ||
            record.status.isBlank() ||
            expectedAuthorizationId?.let { it != record.authorizationId } == true
        ) {
            throwInvalidResponse("授权查询记录不一致，请刷新后重试")
        }
        return record
    }

    /**
     * full_path wins over key, and a blank value counts as missing. A headers field that is absent
     * or null gives an empty map, a non-object fails, and every header value must be a JSON
     * string.
     */
    fun parseUploadSign(data: JsonObject): AuthorizationUploadSign {
        val fullPath = data.optString("full_path")
        val key = data.optString("key")
        val objectKey = fullPath?.takeIf { it.isNotBlank() }
            ?: key?.takeIf { it.isNotBlank() }
            ?: throwInvalidResponse("上传凭证无效")
        val requestHeaders = data["headers"]?.takeIf { it !is JsonNull }
        val headerObject = when {
            requestHeaders != null -> requestHeaders as? JsonObject ?: throwDataError()
            else -> null
        }
        val headers = headerObject
            ?.mapValues { (_, value) -> value.primitiveContent() }
            .orEmpty()
        return AuthorizationUploadSign(
            url = data.requireString("sign_url"),
            fileReference = objectKey,
            mimeType = data.optString("mime_type"),
            headers = headers
        )
    }

    private val CONSENT_EXPIRED_MESSAGES = setOf(
        "授权文案版本已更新",
        "授权文案已过期或未配置"
    )
}

/**
 * Only a top-level object is accepted: "[1]" parses but fails here, and malformed text fails in
 * the catch.
 */
internal fun String.parseJsonObject(): JsonObject {
    val element = try {
        Json.decodeFromString(JsonElement.serializer(), this)
    } catch (e: IllegalArgumentException) {
        throwDataError()
    }
    return element as? JsonObject ?: throwDataError()
}

internal fun JsonObject.requireString(key: String): String =
    this[key]?.primitiveContent() ?: throwDataError()

/**
 * Absent and JSON null both give null, but a present non-string such as 5 throws. This is why the
 * transport wraps its lenient reads in runCatching.
 */
internal fun JsonObject.optString(key: String): String? =
    when (val element = this[key]) {
        null, JsonNull -> null
        else -> element.primitiveContent()
    }

/**
 * A quoted "true" is rejected, and so is an unquoted 1, because only the literals true and false
 * match.
 */
internal fun JsonObject.requireBoolean(key: String): Boolean {
    val primitive = this[key] as? JsonPrimitive ?: throwDataError()
    if (primitive.isString) throwDataError()
    return when (primitive.content.lowercase()) {
        "true" -> true
        "false" -> false
        else -> throwDataError()
    }
}

/**
 * An unquoted 3.0 or a number beyond the Long range gives null from longOrNull and fails, as does
 * a quoted "3".
 */
internal fun JsonObject.requireLong(key: String): Long {
    val primitive = this[key] as? JsonPrimitive ?: throwDataError()
    if (primitive.isString) throwDataError()
    return primitive.longOrNull ?: throwDataError()
}

internal fun JsonObject.requireDouble(key: String): Double {
    val primitive = this[key] as? JsonPrimitive ?: throwDataError()
    if (primitive.isString) throwDataError()
    // Values that are not finite are rejected after parsing.
    return primitive.doubleOrNull?.takeIf { it.isFinite() } ?: throwDataError()
}

/**
 * JsonNull is not a string, so requireString fails on an explicit null.
 */
internal fun JsonElement.primitiveContent(): String {
    val primitive = this as? JsonPrimitive ?: throwDataError()
    if (!primitive.isString) throwDataError()
    return primitive.contentOrNull ?: throwDataError()
}
